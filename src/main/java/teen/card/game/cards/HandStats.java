package teen.card.game.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Plain counters; every field defaults to 0.
 */
public final class HandStats {
    private int bonus;
    private int flags;
    private int penalty;
    private int points;
    private int rank;
    private int seat;
    private int tricks;
    private int winScore;

    public HandStats() {
        // Mask 255 sets all eight bits, so every argument is replaced by 0.
        this(0, 0, 0, 0, 0, 0, 0, 0, 255, null);
    }

    public final int getTricks() {
        return this.tricks;
    }

    public final void setTricks(int i) {
        this.tricks = i;
    }

    public final int getBonus() {
        return this.bonus;
    }

    public final void setBonus(int i) {
        this.bonus = i;
    }

    public final int getPoints() {
        return this.points;
    }

    public final void setPoints(int i) {
        this.points = i;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final int getSeat() {
        return this.seat;
    }

    public final void setSeat(int i) {
        this.seat = i;
    }

    public final int getPenalty() {
        return this.penalty;
    }

    public final void setPenalty(int i) {
        this.penalty = i;
    }

    public final int getWinScore() {
        return this.winScore;
    }

    public final void setWinScore(int i) {
        this.winScore = i;
    }

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int i) {
        this.rank = i;
    }

    /**
     * The argument order is points, tricks, bonus, seat, penalty, winScore, rank, flags. This
     * differs from the field declaration order, so keep call sites aligned with it.
     */
    public HandStats(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.points = i;
        this.tricks = i2;
        this.bonus = i3;
        this.seat = i4;
        this.penalty = i5;
        this.winScore = i6;
        this.rank = i7;
        this.flags = i8;
    }

    public HandStats(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, DefaultConstructorMarker constructorMarker) {
        // Bit n (1, 2, 4 … 128) resets the nth argument to 0.
        this((i9 & 1) != 0 ? 0 : i, (i9 & 2) != 0 ? 0 : i2, (i9 & 4) != 0 ? 0 : i3, (i9 & 8) != 0 ? 0 : i4, (i9 & 16) != 0 ? 0 : i5, (i9 & 32) != 0 ? 0 : i6, (i9 & 64) != 0 ? 0 : i7, (i9 & 128) != 0 ? 0 : i8);
    }
}
