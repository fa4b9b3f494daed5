/*
 * Spreads the second player's card views into a row once the last of them has been handled.
 */
package teen.card.game.exchange;

import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class CardsFanRunnable implements Runnable {
    final int $size;
    final ExchangeCardsFragment this$0;

    CardsFanRunnable(ExchangeCardsFragment exchangeCardsFragment, int i) {
        this.this$0 = exchangeCardsFragment;
        this.$size = i;
    }

    @Override
    public final void run() {
        // Only the runnable whose size equals the last view index does the layout. Example: with a
        // card width of 100 and a spacing of 40, the x positions are 105, 145, 185 and so on.
        if (this.$size == CollectionsKt.getLastIndex((List) ExchangeCardsFragment.getSecondPlayerCardViews(this.this$0))) {
            float cardWidth = ExchangeCardsFragment.getCardWidth(this.this$0) * 1.05f;
            Iterator<ImageView> it = ExchangeCardsFragment.getSecondPlayerCardViews(this.this$0).iterator();
            while (it.hasNext()) {
                it.next().animate().x(cardWidth).start();
                cardWidth += ExchangeCardsFragment.getCardSpacing(this.this$0);
            }
        }
    }
}
