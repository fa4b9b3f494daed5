/*
 * Posted task that calls MinusGameFragment.clearTable on the fragment it was built with.
 */
package app.dashboard;

final class ClearTableRunnable implements Runnable {
    final MinusGameFragment owner;

    ClearTableRunnable(MinusGameFragment minusGameFragment) {
        this.owner = minusGameFragment;
    }

    @Override
    public final void run() {
        MinusGameFragment.clearTable(this.owner);
    }
}
