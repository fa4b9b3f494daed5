/*
 * Creates the three players and, during construction, deals them the shuffled thirty-card deck,
 * ten cards each.
 */
package teen.card.game.cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import game.settings.GamePrefs;

public class GameSetup {
    ArrayList<TeenPlayer> players = new ArrayList<>(3);

    private void dealCards() {
        List<Card> createDeck = Deck.INSTANCE.createDeck();
        Collections.shuffle(createDeck);
        int i = 0;
        // Index i runs through the deck without resetting between players, so player 0 gets cards
        // 0–9, player 1 gets 10–19 and player 2 gets 20–29. A fourth player would run past the
        // deck.
        for (int i2 = 0; i2 < this.players.size(); i2++) {
            int i3 = 0;
            while (i3 < 10) {
                Card card = createDeck.get(i);
                card.setPlayerId(Integer.valueOf(this.players.get(i2).getPlayerId()));
                this.players.get(i2).addCard(card);
                i3++;
                i++;
            }
        }
        sortHands();
    }

    /**
     * Only players 1 and 2 have their cards sorted; player 0's hand keeps the shuffled order.
     */
    private void sortHands() {
        this.players.get(1).sortCards();
        this.players.get(2).sortCards();
    }

    public ArrayList<TeenPlayer> getPlayers() {
        return this.players;
    }

    public GameSetup() {
        this.players.add(new TeenPlayer(0, new ArrayList(0), 0, 0));
        this.players.add(new TeenPlayer(GamePrefs.companion.getSecondPlayerNameIndex(), new ArrayList(0), 0, 0));
        this.players.add(new TeenPlayer(GamePrefs.companion.getThirdPlayerNameIndex(), new ArrayList(0), 0, 0));
        dealCards();
    }
}
