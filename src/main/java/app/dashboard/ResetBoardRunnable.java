/*
 * Posted task that calls resetRound with false; DealNextCardRunnable makes the same call with true
 * once dealing ends.
 */
package app.dashboard;

final class ResetBoardRunnable implements Runnable {
    final MinusGameFragment owner;

    ResetBoardRunnable(MinusGameFragment minusGameFragment) {
        this.owner = minusGameFragment;
    }

    @Override
    public final void run() {
        MinusGameFragment.resetRound(this.owner, false);
    }
}
