/*
 * Re-enables the human card views once the slide animation started by HumanCardClickListener ends.
 */
package teen.card.game.exchange;

final class CardsRefreshRunnable implements Runnable {
    final HumanCardClickListener this$0;

    CardsRefreshRunnable(HumanCardClickListener humanCardClickListener) {
        this.this$0 = humanCardClickListener;
    }

    @Override
    public final void run() {
        ExchangeCardsFragment.enableHumanCards(this.this$0.this$0);
    }
}
