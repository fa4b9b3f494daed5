/*
 * Handles a click on one of the second player's exchange cards by moving that card into the human
 * hand. The card leaves cardsToExchange and takes the owner id of the human's first card. A new
 * image for it slides from the clicked view to the slot right of the last human card. The clicked
 * view is only hidden, and setSelectedCount remembers its index, so a click on the new image can
 * later send a human card back into that slot.
 */
package teen.card.game.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import teen.card.game.R;
import teen.card.game.cards.Card;

final class HumanCardClickListener implements View.OnClickListener {
    final ExchangeCardsFragment this$0;

    HumanCardClickListener(ExchangeCardsFragment exchangeCardsFragment) {
        this.this$0 = exchangeCardsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Second-player cards stay locked until a card is sent back and its end action re-enables
        // them.
        ExchangeCardsFragment.disableSecondPlayerCards(this.this$0);
        // Both coordinates are read before the new view is added, so the target is the slot after
        // the current last human card.
        float y = ((ImageView) CollectionsKt.last((List) ExchangeCardsFragment.getHumanCardViews(this.this$0))).getY();
        float x = ((ImageView) CollectionsKt.last((List) ExchangeCardsFragment.getHumanCardViews(this.this$0))).getX() + ExchangeCardsFragment.getCardWidth(this.this$0);
        ExchangeCardsFragment exchangeCardsFragment = this.this$0;
        int indexOfView = ExchangeCardsFragment.indexOfView(exchangeCardsFragment, view, ExchangeCardsFragment.getSecondPlayerCardViews(exchangeCardsFragment));
        ExchangeCardsFragment.setSelectedCount(this.this$0, indexOfView);
        Object obj = ExchangeCardsFragment.getCardsToExchange(this.this$0).get(indexOfView);
        Intrinsics.checkExpressionValueIsNotNull(obj, "cardsToExchange[cardPosition]");
        Card card = (Card) obj;
        ExchangeCardsFragment.getCardsToExchange(this.this$0).remove(indexOfView);
        Object obj2 = ExchangeCardsFragment.getSecondPlayerCardViews(this.this$0).get(indexOfView);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "secondPlayerCardsIvs[cardPosition]");
        ((ImageView) obj2).setVisibility(4);
        // Needs at least one human card in hand already; get(0) throws otherwise.
        card.setPlayerId(((Card) ExchangeCardsFragment.getHumanCards(this.this$0).get(0)).getPlayerId());
        ExchangeCardsFragment.getHumanCards(this.this$0).add(card);
        ExchangeCardsFragment exchangeCardsFragment2 = this.this$0;
        int drawableId = card.getDrawableId();
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        ImageView createCardImage = ExchangeCardsFragment.createCardImage(exchangeCardsFragment2, drawableId, view.getWidth(), view.getHeight(), view.getX(), view.getY());
        createCardImage.setOnClickListener(new OpponentCardClickListener(this));
        ExchangeCardsFragment.getHumanCardViews(this.this$0).add(createCardImage);
        ((RelativeLayout) this.this$0.findCachedView(R.id.rl_cards)).addView(createCardImage);
        createCardImage.animate().x(x).y(y).withEndAction(new CardsRefreshRunnable(this));
    }
}
