/*
 * Completes a move started by PickCardClickListener with the same steps as PickEndRunnable. It
 * shows the slot again, removes the moving view, and moves the human card at that view's position
 * into cardsToExchange under the owner id of that list's first card.
 */
package teen.card.game.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import teen.card.game.R;
import teen.card.game.cards.Card;

final class PickEndTask implements Runnable {
    final ImageView $ivToUpdate;
    final View $v;
    final PickCardClickListener this$0;

    PickEndTask(PickCardClickListener pickCardClickListener, ImageView imageView, View view) {
        this.this$0 = pickCardClickListener;
        this.$ivToUpdate = imageView;
        this.$v = view;
    }

    @Override
    public final void run() {
        ExchangeCardsFragment.enableSecondPlayerCards(this.this$0.this$0);
        // The slot hidden by the earlier pick becomes visible again.
        this.$ivToUpdate.setVisibility(0);
        ((RelativeLayout) this.this$0.this$0.findCachedView(R.id.rl_cards)).removeView(this.$v);
        ExchangeCardsFragment exchangeCardsFragment = this.this$0.this$0;
        // This lookup relies on $v still being in humanCardViews, so it has to come before the
        // remove at the end.
        int indexOfView = ExchangeCardsFragment.indexOfView(exchangeCardsFragment, this.$v, ExchangeCardsFragment.getHumanCardViews(exchangeCardsFragment));
        Object obj = ExchangeCardsFragment.getHumanCards(this.this$0.this$0).get(indexOfView);
        Intrinsics.checkExpressionValueIsNotNull(obj, "humanCards[cardPosition]");
        Card card = (Card) obj;
        // Throws if cardsToExchange is empty, because the new owner id comes from its first card.
        card.setPlayerId(((Card) ExchangeCardsFragment.getCardsToExchange(this.this$0.this$0).get(0)).getPlayerId());
        ExchangeCardsFragment.getCardsToExchange(this.this$0.this$0).add(card);
        ExchangeCardsFragment.getHumanCards(this.this$0.this$0).remove(indexOfView);
        ExchangeCardsFragment.getHumanCardViews(this.this$0.this$0).remove(indexOfView);
        ExchangeCardsFragment.repositionHumanCards(this.this$0.this$0);
        ExchangeCardsFragment.animateAndShuffle(this.this$0.this$0);
        ExchangeCardsFragment.advancePick(this.this$0.this$0);
    }
}
