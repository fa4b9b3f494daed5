/*
 * Holds one row of scores and target scores for three players, grouped by a game group id and
 * keyed by its own id. Every field is a plain int with a getter and a setter and no checks, so
 * negative or mismatched values are stored as given. The no-argument and masked constructors let
 * callers leave out any field and get 0 for it.
 */
package teen.card.game.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HandStats {
    /**
     * Each player has a score and a target score; id and gameGroupId identify the row.
     */
    private int firstPlayerTargetScore;
    private int id;
    private int secondPlayerTargetScore;
    private int gameGroupId;
    private int thirdPlayerTargetScore;
    private int secondPlayerScore;
    private int firstPlayerScore;
    private int thirdPlayerScore;

    /**
     * Mask 255 sets all eight low bits, so every field becomes 0 whatever value is passed.
     */
    public HandStats() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 255, null);
    }

    public final int getFirstPlayerScore() {
        return this.firstPlayerScore;
    }

    public final void setFirstPlayerScore(int firstPlayerScore) {
        this.firstPlayerScore = firstPlayerScore;
    }

    public final int getFirstPlayerTargetScore() {
        return this.firstPlayerTargetScore;
    }

    public final void setFirstPlayerTargetScore(int firstPlayerTargetScore) {
        this.firstPlayerTargetScore = firstPlayerTargetScore;
    }

    public final int getGameGroupId() {
        return this.gameGroupId;
    }

    public final void setGameGroupId(int gameGroupId) {
        this.gameGroupId = gameGroupId;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * The id is stored as given; nothing here assigns it or checks that it is unique.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final int getSecondPlayerScore() {
        return this.secondPlayerScore;
    }

    public final void setSecondPlayerScore(int secondPlayerScore) {
        this.secondPlayerScore = secondPlayerScore;
    }

    public final int getSecondPlayerTargetScore() {
        return this.secondPlayerTargetScore;
    }

    public final void setSecondPlayerTargetScore(int secondPlayerTargetScore) {
        this.secondPlayerTargetScore = secondPlayerTargetScore;
    }

    public final int getThirdPlayerScore() {
        return this.thirdPlayerScore;
    }

    public final void setThirdPlayerScore(int thirdPlayerScore) {
        this.thirdPlayerScore = thirdPlayerScore;
    }

    public final int getThirdPlayerTargetScore() {
        return this.thirdPlayerTargetScore;
    }

    public final void setThirdPlayerTargetScore(int thirdPlayerTargetScore) {
        this.thirdPlayerTargetScore = thirdPlayerTargetScore;
    }

    /**
     * The argument order is the score table's column order. This
     * differs from the field declaration order, so keep call sites aligned with it.
     */
    public HandStats(int gameGroupId, int firstPlayerScore, int firstPlayerTargetScore, int secondPlayerScore, int secondPlayerTargetScore, int thirdPlayerScore, int thirdPlayerTargetScore, int id) {
        this.gameGroupId = gameGroupId;
        this.firstPlayerScore = firstPlayerScore;
        this.firstPlayerTargetScore = firstPlayerTargetScore;
        this.secondPlayerScore = secondPlayerScore;
        this.secondPlayerTargetScore = secondPlayerTargetScore;
        this.thirdPlayerScore = thirdPlayerScore;
        this.thirdPlayerTargetScore = thirdPlayerTargetScore;
        this.id = id;
    }

    /**
     * Bit n of mask stands for the n-th argument in column order: 1 is gameGroupId, 2 is
     * firstPlayerScore, 4 is firstPlayerTargetScore, and so on up to 128 for id. A set bit forces
     * that argument to 0. Example: mask 129 zeroes gameGroupId and id and keeps the rest.
     */
    public HandStats(int gameGroupId, int firstPlayerScore, int firstPlayerTargetScore, int secondPlayerScore, int secondPlayerTargetScore, int thirdPlayerScore, int thirdPlayerTargetScore, int id, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? 0 : gameGroupId, (mask & 2) != 0 ? 0 : firstPlayerScore, (mask & 4) != 0 ? 0 : firstPlayerTargetScore, (mask & 8) != 0 ? 0 : secondPlayerScore, (mask & 16) != 0 ? 0 : secondPlayerTargetScore, (mask & 32) != 0 ? 0 : thirdPlayerScore, (mask & 64) != 0 ? 0 : thirdPlayerTargetScore, (mask & 128) != 0 ? 0 : id);
    }
}
