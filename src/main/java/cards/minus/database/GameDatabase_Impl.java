/*
 * Room's concrete database for GameDatabase: it creates the score and player_info tables, opens
 * them through a RoomOpenHelper at schema version 1, hands out one lazily built ScoreDao, and
 * empties both tables on request. The nested callback is driven by RoomOpenHelper: createAllTables
 * on a fresh file, validateMigration to check that the tables match the expected shape, and onOpen
 * to attach the open database and start invalidation tracking before user callbacks run.
 */
package cards.minus.database;

import android.arch.persistence.db.SupportSQLiteDatabase;

import android.arch.persistence.db.SupportSQLiteOpenHelper;

import android.arch.persistence.room.DatabaseConfiguration;

import android.arch.persistence.room.InvalidationTracker;

import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.room.RoomOpenHelper;

import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class GameDatabase_Impl
  extends GameDatabase
{
  /**
   * Built once by getScoreDao; volatile so a thread that reads it as non-null also sees a fully
   * constructed DAO.
   */
  private volatile ScoreDao _scoreDao;
  
  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    // The tracker watches exactly these two table names; a table added to the schema but left out
    // here would not be tracked.
    return new InvalidationTracker(this, "score", "player_info");
  }
  
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration)
  {
    // Wraps the schema callback in Room's open helper; the first string equals the one
    // createAllTables stores in room_master_table, which Room compares on open to detect a schema
    // mismatch.
    RoomOpenHelper localRoomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new GameDatabaseCallback(this, 1), "23babe3116437e3509bd77b9ef9a3915", "4078a019c831d46e830540deb10d4e9c");
    SupportSQLiteOpenHelper.Configuration.Builder localBuilder = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context);
    localBuilder.name(paramDatabaseConfiguration.name);
    localBuilder.callback(localRoomOpenHelper);
    SupportSQLiteOpenHelper.Configuration localConfiguration = localBuilder.build();
    // The configured factory builds the actual SQLite helper under the configuration's name, which
    // is Scores when built through GameDatabase.init.
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(localConfiguration);
  }
  
  @Override
  public ScoreDao getScoreDao()
  {
    // Fast path without locking; the second null check inside the lock keeps two racing threads
    // from building two DAOs.
    if (_scoreDao != null) {
      return _scoreDao;
    }
    synchronized (this)
    {
      if (_scoreDao == null) {
        _scoreDao = new ScoreDao_Impl(this);
      }
      ScoreDao localScoreDao = _scoreDao;
      return localScoreDao;
    }
  }

  /**
   * Empties both tables in one transaction.
   */
  @Override
  public void clearAllTables()
  {
    // The writable database is obtained before the transaction starts; the deletes commit only if
    // both succeed, and the finally block ends the transaction either way.
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    beginTransaction();
    try
    {
      db.execSQL("DELETE FROM `score`");
      db.execSQL("DELETE FROM `player_info`");
      setTransactionSuccessful();
    }
    finally
    {
      endTransaction();
    }
  }

  /**
   * Schema delegate that RoomOpenHelper calls to create, drop, open and validate the tables; it
   * keeps the owning database to reach its callback list and open-database field.
   */
  static class GameDatabaseCallback
    extends RoomOpenHelper.Delegate
  {
    final GameDatabase_Impl database;
  
    GameDatabaseCallback(GameDatabase_Impl paramGameDatabase_Impl, int paramInt)
    {
      // 1 is the schema version handed to Room.
      super(paramInt);
      database = paramGameDatabase_Impl;
    }
  
    @Override
    public void createAllTables(SupportSQLiteDatabase db)
    {
      // score's id is AUTOINCREMENT, so SQLite does not reuse an id even after deletes;
      // ScoreInsertAdapter relies on this when it turns an id of 0 into NULL.
      db.execSQL("CREATE TABLE IF NOT EXISTS `score` (`gameGroupId` INTEGER NOT NULL, `firstPlayerScore` INTEGER NOT NULL, `firstPlayerTargetScore` INTEGER NOT NULL, `secondPlayerScore` INTEGER NOT NULL, `secondPlayerTargetScore` INTEGER NOT NULL, `thirdPlayerScore` INTEGER NOT NULL, `thirdPlayerTargetScore` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `player_info` (`id` INTEGER NOT NULL, `gameName` TEXT NOT NULL, PRIMARY KEY(`id`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Records the schema hash in a fixed row so the next open can compare it; INSERT OR REPLACE
      // keeps that row single.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23babe3116437e3509bd77b9ef9a3915\")");
    }
  
    @Override
    public void dropAllTables(SupportSQLiteDatabase db)
    {
      db.execSQL("DROP TABLE IF EXISTS `score`");
      db.execSQL("DROP TABLE IF EXISTS `player_info`");
    }
  
    @Override
    protected void onCreate(SupportSQLiteDatabase db)
    {
      // Runs user callbacks once the tables exist, in registration order; a null list means none
      // were registered.
      if (database.mCallbacks != null)
      {
        int j = database.mCallbacks.size();
        int i = 0;
        while (i < j)
        {
          ((RoomDatabase.Callback)database.mCallbacks.get(i)).onCreate(db);
          i += 1;
        }
      }
    }
  
    @Override
    public void onOpen(SupportSQLiteDatabase db)
    {
      // The open database is stored before the tracker is initialised and before user callbacks
      // run, so both see a usable database.
      database.mDatabase = db;
      database.internalInitInvalidationTracker(db);
      if (database.mCallbacks != null)
      {
        int j = database.mCallbacks.size();
        int i = 0;
        while (i < j)
        {
          ((RoomDatabase.Callback)database.mCallbacks.get(i)).onOpen(db);
          i += 1;
        }
      }
    }
  
    @Override
    protected void validateMigration(SupportSQLiteDatabase db)
    {
      // Builds the expected score table: Column's last argument is the primary-key position, 1 for
      // id and 0 for every other column, and every column is NOT NULL.
      HashMap<String, TableInfo.Column> localHashMap = new HashMap<>(8);
      localHashMap.put("gameGroupId", new TableInfo.Column("gameGroupId", "INTEGER", true, 0));
      localHashMap.put("firstPlayerScore", new TableInfo.Column("firstPlayerScore", "INTEGER", true, 0));
      localHashMap.put("firstPlayerTargetScore", new TableInfo.Column("firstPlayerTargetScore", "INTEGER", true, 0));
      localHashMap.put("secondPlayerScore", new TableInfo.Column("secondPlayerScore", "INTEGER", true, 0));
      localHashMap.put("secondPlayerTargetScore", new TableInfo.Column("secondPlayerTargetScore", "INTEGER", true, 0));
      localHashMap.put("thirdPlayerScore", new TableInfo.Column("thirdPlayerScore", "INTEGER", true, 0));
      localHashMap.put("thirdPlayerTargetScore", new TableInfo.Column("thirdPlayerTargetScore", "INTEGER", true, 0));
      localHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
      HashSet<TableInfo.ForeignKey> localForeignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> localIndices = new HashSet<>(0);
      TableInfo localExpected = new TableInfo("score", localHashMap, localForeignKeys, localIndices);
      // TableInfo.read inspects the live table; any difference in columns, types, nullability, key
      // position, foreign keys or indices fails the equality and aborts the open with an exception
      // listing both shapes.
      TableInfo localFound = TableInfo.read(db, "score");
      if (!localExpected.equals(localFound))
      {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("Migration didn't properly handle score(teen.card.game.model.GameScore).\n Expected:\n");
        localStringBuilder.append(localExpected);
        localStringBuilder.append("\n");
        localStringBuilder.append(" Found:\n");
        localStringBuilder.append(localFound);
        throw new IllegalStateException(localStringBuilder.toString());
      }
      // Same check for player_info: id is the key and gameName is NOT NULL TEXT.
      HashMap<String, TableInfo.Column> localHashMap1 = new HashMap<>(2);
      localHashMap1.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
      localHashMap1.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0));
      HashSet<TableInfo.ForeignKey> localForeignKeys1 = new HashSet<>(0);
      HashSet<TableInfo.Index> localIndices1 = new HashSet<>(0);
      TableInfo localExpected1 = new TableInfo("player_info", localHashMap1, localForeignKeys1, localIndices1);
      TableInfo localFound1 = TableInfo.read(db, "player_info");
      if (!localExpected1.equals(localFound1))
      {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("Migration didn't properly handle player_info(teen.card.game.model.PlayerInfo).\n Expected:\n");
        localStringBuilder.append(localExpected1);
        localStringBuilder.append("\n");
        localStringBuilder.append(" Found:\n");
        localStringBuilder.append(localFound1);
        throw new IllegalStateException(localStringBuilder.toString());
      }
    }
  }
}
