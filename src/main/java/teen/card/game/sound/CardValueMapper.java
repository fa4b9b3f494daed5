/*
 * Maps a target through a fixed switch and keeps no state.
 */
package teen.card.game.sound;

/**
 * Turns a seat's target into the next one. The targets cycle 2 → 5 → 3 → 2: seat 1 gets the
 * mapped target of seat 0 and seat 2 that of seat 1, so the three seats hold 2, 3 and 5.
 */
public final class CardValueMapper {
    private CardValueMapper() {
    }

    public static int mapValue(int target) {
        switch (target) {
            case 2:
                return 5;
            case 5:
                return 3;
            // Every value other than 2 and 5, including 3, zero and negatives, maps to 2.
            default:
                return 2;
        }
    }
}
