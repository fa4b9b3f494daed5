/*
 * Holds the names under which settings and scores are stored, reached through the single instance
 * keys. The getters are instance methods but read static fields, so every caller sees the same
 * values once the class has loaded.
 */
package game.settings;

/**
 * The preference keys GamePrefs reads and writes, fixed once in the static block.
 */
public final class PrefKeys {
    public static final PrefKeys keys;
    private static String groupIdKey;
    private static String handSpeedKey;
    private static String playerCountKey;
    private static String roundCountKey;
    private static String firstScoreKey;
    private static String secondScoreKey;
    private static String targetScoreKey;

    public final String getGroupIdKey() {
        return groupIdKey;
    }

    public final String getHandSpeedKey() {
        return handSpeedKey;
    }

    public final String getPlayerCountKey() {
        return playerCountKey;
    }

    public final String getRoundCountKey() {
        return roundCountKey;
    }

    public final String getFirstScoreKey() {
        return firstScoreKey;
    }

    public final String getSecondScoreKey() {
        return secondScoreKey;
    }

    public final String getTargetScoreKey() {
        return targetScoreKey;
    }

    private PrefKeys() {
    }

    static {
        // keys is created before the strings are set, which is harmless: the getters read the
        // static fields only when called, after this block has finished.
        keys = new PrefKeys();
        groupIdKey = "GROUP_ID";
        handSpeedKey = "HAND_SPEED";
        playerCountKey = "PLAYER_COUNT";
        roundCountKey = "ROUND_COUNT";
        firstScoreKey = "FIRST_SCORE";
        secondScoreKey = "SECOND_SCORE";
        targetScoreKey = "TARGET_SCORE";
    }
}
