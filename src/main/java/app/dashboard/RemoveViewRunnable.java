/*
 * Posted task that passes the clicked view's id to onCardClicked and then calls
 * alignHumanCardsRow, in that order.
 */
package app.dashboard;

import android.view.View;

final class RemoveViewRunnable implements Runnable {

    final View view;

    final MinusGameFragment owner;

    RemoveViewRunnable(MinusGameFragment minusGameFragment, View view) {
        this.owner = minusGameFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        MinusGameFragment.onCardClicked(this.owner, this.view.getId());
        MinusGameFragment.alignHumanCardsRow(this.owner);
    }
}
