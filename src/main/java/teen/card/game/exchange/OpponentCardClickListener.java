/*
 * Sends a clicked card image from the human hand back to the second-player slot emptied by the
 * last pick.
 */
package teen.card.game.exchange;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class OpponentCardClickListener implements View.OnClickListener {
    final HumanCardClickListener this$0;

    OpponentCardClickListener(HumanCardClickListener humanCardClickListener) {
        this.this$0 = humanCardClickListener;
    }

    @Override
    public final void onClick(View view) {
        ExchangeCardsFragment.disableHumanCards(this.this$0.this$0);
        // selectedCount still holds the slot index set by HumanCardClickListener. The clicked view
        // slides to that slot's coordinates before PickEndRunnable updates the lists.
        Object obj = ExchangeCardsFragment.getSecondPlayerCardViews(this.this$0.this$0).get(ExchangeCardsFragment.getSelectedCount(this.this$0.this$0));
        Intrinsics.checkExpressionValueIsNotNull(obj, "secondPlayerCardsIvs[pickedCardPosition]");
        ImageView imageView = (ImageView) obj;
        view.animate().x(imageView.getX()).y(imageView.getY()).withEndAction(new PickEndRunnable(this, imageView, view));
    }
}
