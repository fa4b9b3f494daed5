/*
 * Keeps one process-wide Room database for scores in a static field. Companion.init builds it only
 * while none is stored, so later calls leave it unchanged, and getInstance returns it, or null
 * until init has run. The score DAO comes from getScoreDao, which the generated subclass
 * implements.
 */
package cards.minus.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GameDatabase
  extends RoomDatabase
{
  public static final GameDatabase.Companion Companion = new GameDatabase.Companion(null);
  private static GameDatabase DB_INSTANCE;
  
  public static final void setDbInstance(GameDatabase paramGameDatabase)
  {
    DB_INSTANCE = paramGameDatabase;
  }
  
  public static final GameDatabase getDbInstance()
  {
    return DB_INSTANCE;
  }
  
  public abstract ScoreDao getScoreDao();
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
    
    private final void setInstance(GameDatabase paramGameDatabase)
    {
      GameDatabase.setDbInstance(paramGameDatabase);
    }
    
    public final GameDatabase getInstance()
    {
      return GameDatabase.getDbInstance();
    }
    
    public final void init(Context paramContext)
    {
      Intrinsics.checkParameterIsNotNull(paramContext, "context");
      if (getInstance() == null)
      {
        // Built from the application context so the stored instance holds no Activity; the
        // database file is named Scores, and queries may run on the main thread.
        setInstance(Room.databaseBuilder(paramContext.getApplicationContext(), GameDatabase.class, "Scores").allowMainThreadQueries().build());
      }
    }
  }
}
