/*
 * Posted task that, while the fragment still has a context, passes the first player's cards
 * returned by cardsMatchingHand for the stored hand to highlightPlayableCards.
 */
package app.dashboard;

import teen.card.game.cards.Hand;
import teen.card.game.cards.TeenPlayer;

final class PlayCardRunnable implements Runnable {

    final Hand hand;

    final MinusGameFragment owner;

    PlayCardRunnable(MinusGameFragment minusGameFragment, Hand hand) {
        this.owner = minusGameFragment;
        this.hand = hand;
    }

    @Override
    public final void run() {
        if (this.owner.getContext() != null) {
            MinusGameFragment.highlightPlayableCards(this.owner, ((TeenPlayer) this.owner.getPlayers().get(0)).cardsMatchingHand(this.hand));
        }
    }
}
