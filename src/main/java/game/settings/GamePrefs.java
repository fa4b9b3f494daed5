/*
 * Keeps one named preference store, Game, in a static field and exposes typed reads and writes of
 * game settings through the Companion. Companion.init must run before any getter or setter, since
 * each one dereferences getInstance() without a null check. Each getter passes a key from
 * PrefKeys.keys with a default that is returned when nothing has been stored yet.
 */
package game.settings;

import android.content.Context;

import app.util.PreferenceStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.SettingsFragment;

public final class GamePrefs
  extends PreferenceStore
{
  public static final GamePrefs.Companion companion = new GamePrefs.Companion(null);
  private static GamePrefs gamePrefs;
  
  private GamePrefs(Context paramContext, String paramString)
  {
    super(paramContext, paramString);
  }
  
  public GamePrefs(Context paramContext, String paramString, DefaultConstructorMarker paramDefaultConstructorMarker)
  {
    this(paramContext, paramString);
  }
  
  public static final GamePrefs getInstance()
  {
    return gamePrefs;
  }
  
  public static final void setInstance(GamePrefs paramGamePrefs)
  {
    gamePrefs = paramGamePrefs;
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
    
    public final int getGroupId()
    {
      return GamePrefs.getInstance().getInt(PrefKeys.keys.getGroupIdKey(), 0);
    }
    
    public final long getHandSpeed()
    {
      // Defaults to the settings screen's normal delay when no hand speed is stored.
      return GamePrefs.getInstance().getLong(PrefKeys.keys.getHandSpeedKey(), SettingsFragment.HANDSPEED.INSTANCE.getNormalDelay());
    }
    
    /**
     * Reads the player-count key, defaulting to 2.
     */
    public final int getHumanBidRank()
    {
      return GamePrefs.getInstance().getInt(PrefKeys.keys.getPlayerCountKey(), 2);
    }
    
    /**
     * Reads the round-count key, defaulting to 1.
     */
    public final int getSound()
    {
      return GamePrefs.getInstance().getInt(PrefKeys.keys.getRoundCountKey(), 1);
    }
    
    public final int getSecondPlayerNameIndex()
    {
      // Stored under the first-score key with default 30; getThirdPlayerNameIndex uses the
      // second-score key with default 31, so the two defaults differ.
      return GamePrefs.getInstance().getInt(PrefKeys.keys.getFirstScoreKey(), 30);
    }
    
    public final int getTargetScore()
    {
      return GamePrefs.getInstance().getInt(PrefKeys.keys.getTargetScoreKey(), 30);
    }
    
    public final int getThirdPlayerNameIndex()
    {
      return GamePrefs.getInstance().getInt(PrefKeys.keys.getSecondScoreKey(), 31);
    }
    
    public final void init(Context paramContext)
    {
      Intrinsics.checkParameterIsNotNull(paramContext, "applicationContext");
      // Only the first call creates the store; later calls with any context are ignored.
      if (GamePrefs.getInstance() == null) {
        GamePrefs.setInstance(new GamePrefs(paramContext, "Game", null));
      }
    }
    
    public final void setSecondPlayerNameIndex(int paramInt)
    {
      GamePrefs.getInstance().putInt(PrefKeys.keys.getFirstScoreKey(), paramInt);
    }
    
    /**
     * Besides saving the group id, each call redraws both name indices. Each draw is Math.random()
     * * 500 + 1 truncated, which gives 1 to 500. If the second draw equals the first it is bumped
     * by one, so a clash at 500 stores 501.
     */
    public final void setGroupId(int paramInt)
    {
      // store two random scores, the second one kept different from the first
      setSecondPlayerNameIndex((int)(Math.random() * 500.0D + 1.0D));
      int i = (int)(Math.random() * 500.0D + 1.0D);
      // the third player's draw is compared with the second player's index
      // just stored.
      int j = i;
      if (i == getSecondPlayerNameIndex()) {
        j = i + 1;
      }
      setThirdPlayerNameIndex(j);
      GamePrefs.getInstance().putInt(PrefKeys.keys.getGroupIdKey(), paramInt);
    }
    
    public final void setHandSpeed(long paramLong)
    {
      GamePrefs.getInstance().putLong(PrefKeys.keys.getHandSpeedKey(), paramLong);
    }
    
    public final void setHumanBidRank(int paramInt)
    {
      GamePrefs.getInstance().putInt(PrefKeys.keys.getPlayerCountKey(), paramInt);
    }
    
    public final void setSound(int paramInt)
    {
      GamePrefs.getInstance().putInt(PrefKeys.keys.getRoundCountKey(), paramInt);
    }
    
    public final void setThirdPlayerNameIndex(int paramInt)
    {
      GamePrefs.getInstance().putInt(PrefKeys.keys.getSecondScoreKey(), paramInt);
    }
    
    public final void setTargetScore(int paramInt)
    {
      GamePrefs.getInstance().putInt(PrefKeys.keys.getTargetScoreKey(), paramInt);
    }
  }
}
