/*
 * Slides a clicked card view onto the second-player slot stored by setSelectedCount, then
 * PickEndTask moves the card between the lists.
 */
package teen.card.game.exchange;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class PickCardClickListener implements View.OnClickListener {
    final ExchangeCardsFragment this$0;

    PickCardClickListener(ExchangeCardsFragment exchangeCardsFragment) {
        this.this$0 = exchangeCardsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Human cards are disabled first so another one cannot be sent while this animation runs.
        ExchangeCardsFragment.disableHumanCards(this.this$0);
        Object obj = ExchangeCardsFragment.getSecondPlayerCardViews(this.this$0).get(ExchangeCardsFragment.getSelectedCount(this.this$0));
        Intrinsics.checkExpressionValueIsNotNull(obj, "secondPlayerCardsIvs[pickedCardPosition]");
        ImageView imageView = (ImageView) obj;
        view.animate().x(imageView.getX()).y(imageView.getY()).withEndAction(new PickEndTask(this, imageView, view));
    }
}
