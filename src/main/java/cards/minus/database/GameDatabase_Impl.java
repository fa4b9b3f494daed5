package cards.minus.database;

import a.a.b.a.SupportSQLiteOpenHelper;

import a.a.b.b.DatabaseConfiguration;

import a.a.b.b.InvalidationTracker;

import a.a.b.b.RoomOpenHelper;

public class GameDatabase_Impl
  extends GameDatabase
{
  private volatile ScoreDao _scoreDao;
  
  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    // Change notifications cover exactly these two tables; a new table has to be added here as
    // well.
    return new InvalidationTracker(this, "score", "player_info");
  }
  
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration)
  {
    RoomOpenHelper localRoomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new GameDatabaseCallback(this, 1), "23babe3116437e3509bd77b9ef9a3915", "4078a019c831d46e830540deb10d4e9c");
    SupportSQLiteOpenHelper.Configuration.Builder localBuilder = SupportSQLiteOpenHelper.Configuration.a(paramDatabaseConfiguration.b);
    localBuilder.a(paramDatabaseConfiguration.c);
    localBuilder.a(localRoomOpenHelper);
    SupportSQLiteOpenHelper.Configuration localConfiguration = localBuilder.a();
    return paramDatabaseConfiguration.a.a(localConfiguration);
  }
  
  @Override
  public ScoreDao getScoreDao()
  {
    // Double-checked creation: the field is volatile, so a DAO published by another thread is seen
    // without locking.
    if (_scoreDao != null) {
      return _scoreDao;
    }
    synchronized (this)
    {
      // Re-checked under the lock so two threads racing past the first check still create only one
      // DAO.
      if (_scoreDao == null) {
        _scoreDao = new ScoreDao_Impl(this);
      }
      ScoreDao localScoreDao = _scoreDao;
      return localScoreDao;
    }
  }
}
