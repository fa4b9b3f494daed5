/*
 * Posted task that calls clearTable on its fragment, the same call that ClearTableRunnable makes.
 */
package app.dashboard;

final class ShowTableRunnable implements Runnable {
    final MinusGameFragment owner;

    ShowTableRunnable(MinusGameFragment minusGameFragment) {
        this.owner = minusGameFragment;
    }

    @Override
    public final void run() {
        MinusGameFragment.clearTable(this.owner);
    }
}
