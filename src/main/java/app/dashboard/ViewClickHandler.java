/*
 * Click listener that passes the clicked view to MinusGameFragment.onSuitSelected for the fragment
 * it was built with.
 */
package app.dashboard;

import android.view.View;

final class ViewClickHandler implements View.OnClickListener {
    final MinusGameFragment owner;

    ViewClickHandler(MinusGameFragment minusGameFragment) {
        this.owner = minusGameFragment;
    }

    @Override
    public final void onClick(View view) {
        MinusGameFragment.onSuitSelected(this.owner, view);
    }
}
