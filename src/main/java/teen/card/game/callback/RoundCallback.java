/*
 * Lets a caller be told of a round, given its cards and two players.
 */
package teen.card.game.callback;

import java.util.ArrayList;

import teen.card.game.cards.Card;
import teen.card.game.cards.TeenPlayer;

public interface RoundCallback {
    void onRound(ArrayList<Card> arrayList, TeenPlayer teenPlayer, TeenPlayer teenPlayer2);
}
