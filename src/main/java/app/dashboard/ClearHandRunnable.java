/*
 * Posted task that plays the single-card sound and then stores, through the companion's
 * setSecondPlayerCard, whatever createSecondPlayerCard returns for the given card.
 */
package app.dashboard;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.FrameLayout;

import teen.card.game.ViewIds;
import teen.card.game.cards.Card;
import teen.card.game.cards.TeenPlayer;

final class ClearHandRunnable implements Runnable {

    final Card card;

    final MinusGameFragment owner;

    ClearHandRunnable(MinusGameFragment minusGameFragment, Card card) {
        this.owner = minusGameFragment;
        this.card = card;
    }

    @Override
    public final void run() {
        // A detached fragment has a null context, and then nothing runs: no sound and no card.
        if (this.owner.getContext() != null) {
            MinusGameFragment.getSingleCardSound(this.owner).play();
            // The last view of the second player's face-down row is taken off the main layout and
            // out of its list only while that player holds fewer than five cards; an empty row is
            // left alone.
            if (((TeenPlayer) this.owner.getPlayers().get(1)).getCards().size() < 5 && MinusGameFragment.getSecondDownSide(this.owner).getImageViewList().size() > 0) {
                FrameLayout frameLayout = (FrameLayout) this.owner.findView(ViewIds.rl_main_view);
                frameLayout.removeView((View) CollectionsKt.last(MinusGameFragment.getSecondDownSide(this.owner).getImageViewList()));
                MinusGameFragment.getSecondDownSide(this.owner).getImageViewList().remove(CollectionsKt.getLastIndex(MinusGameFragment.getSecondDownSide(this.owner).getImageViewList()));
            }
            MinusGameFragment.Companion.setSecondPlayerCard(MinusGameFragment.createSecondPlayerCard(this.owner, this.card));
        }
    }
}
