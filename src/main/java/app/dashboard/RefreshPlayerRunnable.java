/*
 * Posted task that has an opponent pick the trump: it passes that opponent's dominantSuit to
 * selectSuit with a null third argument. It then shows the played cards' resulting trump icon at
 * that opponent's screen position. The second player is used when its bid rank is 5, and the third
 * player otherwise.
 */
package app.dashboard;

import teen.card.game.cards.TeenPlayer;

final class RefreshPlayerRunnable implements Runnable {
    final MinusGameFragment owner;

    RefreshPlayerRunnable(MinusGameFragment minusGameFragment) {
        this.owner = minusGameFragment;
    }

    @Override
    public final void run() {
        MinusGameFragment minusGameFragment;
        // The check is an exact match with 5; any other bid rank, such as 3 or 6, falls through to
        // the third player.
        if (((TeenPlayer) this.owner.getPlayers().get(1)).getBidRank() == 5) {
            minusGameFragment = this.owner;
            MinusGameFragment.selectSuit(minusGameFragment, ((TeenPlayer) minusGameFragment.getPlayers().get(1)).dominantSuit(), null);
            minusGameFragment = this.owner;
            MinusGameFragment.showSuitIcon(minusGameFragment, MinusGameFragment.getPlayedCards(minusGameFragment).getTrump(), MinusGameFragment.getSecondPlayerX(this.owner), MinusGameFragment.getSecondPlayerY(this.owner));
            return;
        }
        minusGameFragment = this.owner;
        MinusGameFragment.selectSuit(minusGameFragment, ((TeenPlayer) minusGameFragment.getPlayers().get(2)).dominantSuit(), null);
        minusGameFragment = this.owner;
        MinusGameFragment.showSuitIcon(minusGameFragment, MinusGameFragment.getPlayedCards(minusGameFragment).getTrump(), MinusGameFragment.getThirdPlayerX(this.owner), MinusGameFragment.getThirdPlayerY(this.owner));
    }
}
