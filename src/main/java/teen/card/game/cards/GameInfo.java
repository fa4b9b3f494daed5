/*
 * Holds the players, the list of played hands and the trump suit for a game, and picks a card for
 * a player by simulating tricks. Turn order follows the players list: index 0, then 1, then 2,
 * then back to 0. chooseCard leads each of the player's cards in a trial Hand and lets the next
 * two players answer through their own chooseCard. It keeps the first lead whose winner is this
 * player.
 */
package teen.card.game.cards;

import java.util.ArrayList;
import java.util.List;

import app.util.DebugLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameInfo {
    private List<TeenPlayer> players;
    private final String TAG;
    private ArrayList<Hand> hands;
    private String trump;

    public GameInfo(List<TeenPlayer> list, ArrayList<Hand> arrayList, String str) {
        Intrinsics.checkParameterIsNotNull(list, "players");
        Intrinsics.checkParameterIsNotNull(arrayList, "handsInfo");
        Intrinsics.checkParameterIsNotNull(str, "trump");
        this.players = list;
        this.hands = arrayList;
        this.trump = str;
        this.TAG = "GameInfo";
    }

    public GameInfo(List list, ArrayList arrayList, String str, int i, DefaultConstructorMarker constructorMarker) {
        // When mask bit 4 is set, the trump falls back to the spade suit.
        this((List<TeenPlayer>) list, (ArrayList<Hand>) arrayList, (i & 4) != 0 ? Suit.INSTANCE.getSpade() : str);
    }

    public final String getTrump() {
        return this.trump;
    }

    public final void setTrump(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.trump = str;
    }

    /**
     * Any player whose id matches neither of the first two players, including the third, maps back
     * to players[0]. When the second player is passed, the list needs a third entry.
     */
    public final TeenPlayer getNextPlayer(TeenPlayer teenPlayer) {
        Intrinsics.checkParameterIsNotNull(teenPlayer, "player");
        TeenPlayer teenPlayer2 = this.players.get(0);
        if (Integer.valueOf(this.players.get(0).getPlayerId()).equals(teenPlayer.getPlayerId())) {
            teenPlayer2 = this.players.get(1);
        } else if (Integer.valueOf(this.players.get(1).getPlayerId()).equals(teenPlayer.getPlayerId())) {
            teenPlayer2 = this.players.get(2);
        }
        return teenPlayer2;
    }

    public final void addHand(Hand hand) {
        Intrinsics.checkParameterIsNotNull(hand, "hand");
        this.hands.add(Hand.copy$default(hand, null, null, null, null, null, 31, null));
    }

    /**
     * If no lead wins, returns the lowest-valued card. It starts from cards[0] and replaces it
     * only on a strictly smaller value, so the earliest of equal lows wins. An empty hand throws
     * on get(0). Example: values 9, 7, 12 with no winning lead return the 7.
     */
    public final Card chooseCard(TeenPlayer teenPlayer) {
        Intrinsics.checkParameterIsNotNull(teenPlayer, "player");
        Object obj = teenPlayer.getCards().get(0);
        Intrinsics.checkExpressionValueIsNotNull(obj, "player.cards[0]");
        Card card = (Card) obj;
        for (Card card2 : teenPlayer.getCards()) {
            Hand hand = new Hand(card2, null, null, this.trump, null, 22, null);
            TeenPlayer nextPlayer = getNextPlayer(teenPlayer);
            hand.addCard(nextPlayer.chooseCard(hand));
            hand.addCard(getNextPlayer(nextPlayer).chooseCard(hand));
            if (hand.winnerValue() == teenPlayer.getPlayerId()) {
                DebugLog.logInfo(this.TAG, "winner card is " + card2.toString());
                DebugLog.logInfo(this.TAG, "hand info is " + hand.toString());
                return card2;
            } else if (card2.getValue() < card.getValue()) {
                DebugLog.logInfo(this.TAG, "lowest card is " + card2.toString());
                card = card2;
            }
        }
        return card;
    }
}
