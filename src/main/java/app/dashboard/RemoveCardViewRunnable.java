/*
 * Posted task that removes a card view from the main layout and then, after twice the GamePrefs
 * hand speed, posts a MoveCardRunnable. That runnable plays the stored player's card to the table
 * from the stored start coordinates.
 */
package app.dashboard;

import android.widget.FrameLayout;
import android.widget.ImageView;

import game.settings.GamePrefs;
import teen.card.game.ViewIds;
import teen.card.game.cards.TeenPlayer;

final class RemoveCardViewRunnable implements Runnable {
    final MinusGameFragment owner;
    final TeenPlayer player;
    final int index;
    final float startX;
    final float startY;
    final ImageView view;

    RemoveCardViewRunnable(MinusGameFragment minusGameFragment, ImageView imageView, TeenPlayer teenPlayer, int i, float f, float f2) {
        this.owner = minusGameFragment;
        this.view = imageView;
        this.player = teenPlayer;
        this.index = i;
        this.startX = f;
        this.startY = f2;
    }

    @Override
    public final void run() {
        // When the main layout is not found the removal is skipped, but the move step below is
        // still scheduled.
        if (((FrameLayout) this.owner.findView(ViewIds.rl_main_view)) != null) {
            ((FrameLayout) this.owner.findView(ViewIds.rl_main_view)).removeView(this.view);
        }
        MinusGameFragment.getHandler(this.owner).postDelayed(new MoveCardRunnable(this), GamePrefs.companion.getHandSpeed() * 2);
    }
}
