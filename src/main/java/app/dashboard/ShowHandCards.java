/*
 * Posted task that calls MinusGameFragment.removeThreeViews for its owner with the first, second
 * and third image views, in the order the constructor received them.
 */
package app.dashboard;

import android.widget.ImageView;

final class ShowHandCards implements Runnable {

    final ImageView first;

    final ImageView second;

    final ImageView third;

    final MinusGameFragment owner;

    ShowHandCards(MinusGameFragment minusGameFragment, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.owner = minusGameFragment;
        this.first = imageView;
        this.second = imageView2;
        this.third = imageView3;
    }

    @Override
    public final void run() {
        MinusGameFragment.removeThreeViews(this.owner, this.first, this.second, this.third);
    }
}
