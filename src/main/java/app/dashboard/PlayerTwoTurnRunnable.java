/*
 * Posted task that calls dealFaceDownCard with the step plus one, the fixed value 2
 * (PlayerOneTurnRunnable passes 1 here), the unchanged start coordinates and the delay plus 2. For
 * example, step 0 and delay 0 become 1 and 2.
 */
package app.dashboard;

final class PlayerTwoTurnRunnable implements Runnable {
    final MinusGameFragment owner;
    final int playerIndex;
    final int step;
    final float startX;
    final float startY;
    final float delay;

    PlayerTwoTurnRunnable(MinusGameFragment minusGameFragment, int i, int i2, float f, float f2, float f3) {
        this.owner = minusGameFragment;
        this.playerIndex = i;
        this.step = i2;
        this.startX = f;
        this.startY = f2;
        this.delay = f3;
    }

    @Override
    public final void run() {
        MinusGameFragment.dealFaceDownCard(this.owner, this.playerIndex, this.step + 1, 2, this.startX, this.startY, 2 + this.delay);
    }
}
