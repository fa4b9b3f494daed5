/*
 * Robolectric test of a new GameSetup's deal. Every seat gets 10 cards and each card names its
 * holder as its player id. Across all seats the deal must hold exactly 30 distinct suit-and-value
 * pairs.
 */
package teen.card.game.cards;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teen.card.game.TestSetup;

@RunWith(RobolectricTestRunner.class)
public class GameSetupTest {
    @Before
    public void setUp() {
        TestSetup.freshApp();
    }

    @Test
    public void dealsTenOwnCardsToEachSeatFromThirtyDistinct() {
        Set<String> dealt = new HashSet<>();
        for (TeenPlayer player : new GameSetup().getPlayers()) {
            assertEquals(10, player.getCards().size());
            for (Card card : player.getCards()) {
                assertEquals(player.getPlayerId(), (int) card.getPlayerId());
                // Suit and value are joined into one key string, for example "spade7".
                dealt.add(card.getSuit() + card.getValue());
            }
        }
        assertEquals(30, dealt.size());
    }
}
