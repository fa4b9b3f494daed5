/*
 * Finishes a send-back started by OpponentCardClickListener once its animation ends. It shows the
 * target slot again and drops the moving view from the layout. It then moves the matching human
 * card into cardsToExchange under the owner id of that list's first card. Last, it calls
 * repositionHumanCards, animateAndShuffle and advancePick in that order.
 */
package teen.card.game.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import teen.card.game.R;
import teen.card.game.cards.Card;

final class PickEndRunnable implements Runnable {
    final ImageView $ivToUpdate;
    final View $v;
    final OpponentCardClickListener this$0;

    PickEndRunnable(OpponentCardClickListener opponentCardClickListener, ImageView imageView, View view) {
        this.this$0 = opponentCardClickListener;
        this.$ivToUpdate = imageView;
        this.$v = view;
    }

    @Override
    public final void run() {
        ExchangeCardsFragment.enableSecondPlayerCards(this.this$0.this$0.this$0);
        this.$ivToUpdate.setVisibility(0);
        ((RelativeLayout) this.this$0.this$0.this$0.findCachedView(R.id.rl_cards)).removeView(this.$v);
        ExchangeCardsFragment exchangeCardsFragment = this.this$0.this$0.this$0;
        // The index is looked up while the view is still in humanCardViews; removing it from the
        // layout above does not touch that list.
        int indexOfView = ExchangeCardsFragment.indexOfView(exchangeCardsFragment, this.$v, ExchangeCardsFragment.getHumanCardViews(exchangeCardsFragment));
        Object obj = ExchangeCardsFragment.getHumanCards(this.this$0.this$0.this$0).get(indexOfView);
        Intrinsics.checkExpressionValueIsNotNull(obj, "humanCards[cardPosition]");
        Card card = (Card) obj;
        card.setPlayerId(((Card) ExchangeCardsFragment.getCardsToExchange(this.this$0.this$0.this$0).get(0)).getPlayerId());
        ExchangeCardsFragment.getCardsToExchange(this.this$0.this$0.this$0).add(card);
        // humanCards and humanCardViews lose the same index so they stay parallel. cardsToExchange
        // must be non-empty for the get(0) above.
        ExchangeCardsFragment.getHumanCards(this.this$0.this$0.this$0).remove(indexOfView);
        ExchangeCardsFragment.getHumanCardViews(this.this$0.this$0.this$0).remove(indexOfView);
        ExchangeCardsFragment.repositionHumanCards(this.this$0.this$0.this$0);
        ExchangeCardsFragment.animateAndShuffle(this.this$0.this$0.this$0);
        ExchangeCardsFragment.advancePick(this.this$0.this$0.this$0);
    }
}
