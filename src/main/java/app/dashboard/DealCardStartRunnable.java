/*
 * Posted task that waits twice the GamePrefs hand speed and then posts a DealNextCardRunnable on
 * the fragment's handler. That runnable reads the card view, remaining count and player kept in
 * these fields.
 */
package app.dashboard;

import android.widget.ImageView;

import game.settings.GamePrefs;
import teen.card.game.cards.TeenPlayer;

final class DealCardStartRunnable implements Runnable {
    final MinusGameFragment owner;
    final int count;
    final TeenPlayer player;
    final ImageView view;

    DealCardStartRunnable(MinusGameFragment minusGameFragment, ImageView imageView, int i, TeenPlayer teenPlayer) {
        this.owner = minusGameFragment;
        this.view = imageView;
        this.count = i;
        this.player = teenPlayer;
    }

    @Override
    public final void run() {
        MinusGameFragment.getHandler(this.owner).postDelayed(new DealNextCardRunnable(this), GamePrefs.companion.getHandSpeed() * 2);
    }
}
