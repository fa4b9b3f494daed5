/*
 * Posted task that calls dealFaceDownCard with the fixed value 0 in the slot where the other turn
 * runnables pass 1 or 2. The step rises by one and the delay by 2; for example, step 5 and delay 4
 * become 6 and 6.
 */
package app.dashboard;

final class PlayerZeroTurnRunnable implements Runnable {
    final MinusGameFragment owner;
    final int playerIndex;
    final int step;
    final float startX;
    final float startY;
    final float delay;

    PlayerZeroTurnRunnable(MinusGameFragment minusGameFragment, int i, int i2, float f, float f2, float f3) {
        this.owner = minusGameFragment;
        this.playerIndex = i;
        this.step = i2;
        this.startX = f;
        this.startY = f2;
        this.delay = f3;
    }

    @Override
    public final void run() {
        MinusGameFragment.dealFaceDownCard(this.owner, this.playerIndex, this.step + 1, 0, this.startX, this.startY, 2 + this.delay);
    }
}
