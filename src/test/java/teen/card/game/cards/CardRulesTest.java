/*
 * Plain JUnit tests of the trick and hand rules: which seat wins a trick, which card a computer
 * seat plays, which cards a human may play, how a hand is sorted and which suit a hand holds most
 * of. c builds a card with its owner, seat builds a sorted seat 2 player, and trick adds cards in
 * play order, so the first card is the lead.
 */
package teen.card.game.cards;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CardRulesTest {
    private static final String S = "spade", H = "hearts", C = "club", D = "diamond";

    /**
     * Card takes a suit, a value, a third argument that is always 0 here, and the owning seat. The
     * list assertions compare cards by equality.
     */
    private static Card c(String suit, int value, int owner) {
        return new Card(suit, value, 0, owner);
    }

    /** Seat 2's hand, sorted as the game sorts it. */
    private static TeenPlayer seat(Card... cards) {
        TeenPlayer p = new TeenPlayer(2, new ArrayList<>(Arrays.asList(cards)), 3, 0);
        p.sortCards();
        return p;
    }

    private static Hand trick(Card... cards) {
        Hand hand = new Hand();
        for (Card card : cards) hand.addCard(card);
        return hand;
    }

    @Test
    public void trumpBeatsTheLeadAndAnOffSuitCardNeverWins() {
        // winnerValue gives the owner of the winning card. The club ace is off suit, so the lead
        // heart 10 beats both it and the heart 9.
        assertEquals(0, trick(c(H, 10, 0), c(C, 14, 1), c(H, 9, 2)).winnerValue());
        assertEquals(2, trick(c(H, 10, 0), c(H, 13, 1), c(H, 14, 2)).winnerValue());
        // A spade 7 beats the heart ace, so spades act as trump; when two spades are played, the 8
        // wins.
        assertEquals(1, trick(c(H, 14, 0), c(S, 7, 1), c(H, 13, 2)).winnerValue());
        assertEquals(2, trick(c(H, 14, 0), c(S, 7, 1), c(S, 8, 2)).winnerValue());
    }

    @Test
    public void computerFollowsSuitAboveTheWinnerElseLowestOfSuit() {
        // Above 10 it holds J, Q, K: not the top card but the one below it.
        assertEquals(c(H, 12, 2), seat(c(H, 8, 2), c(H, 11, 2), c(H, 12, 2), c(H, 13, 2), c(S, 14, 2))
                .chooseCard(trick(c(H, 10, 0), c(H, 9, 1))));
        // With no heart above the winning 10, the lowest heart, the 8, is given up rather than the
        // spade ace.
        assertEquals(c(H, 8, 2), seat(c(H, 9, 2), c(H, 8, 2), c(S, 14, 2))
                .chooseCard(trick(c(H, 10, 0), c(H, 9, 1))));
    }

    @Test
    public void computerFollowsTheLeadSuitEvenWhenTheLeadWasTrumped() {
        // Hearts must still be followed after a spade has trumped the lead, so the lowest heart is
        // played even though the spade king could beat the spade 9.
        assertEquals(c(H, 8, 2), seat(c(H, 13, 2), c(H, 8, 2), c(S, 13, 2))
                .chooseCard(trick(c(H, 10, 0), c(S, 9, 1))));
    }

    @Test
    public void computerThatCannotFollowTrumpsElsePlaysItsLowestCard() {
        // Without hearts, the seat trumps with the lowest spade that wins: the 9 when no spade was
        // played, and the 13 over a spade 12. Holding neither suit, it plays its lowest card, the
        // diamond 8.
        assertEquals(c(S, 9, 2), seat(c(C, 8, 2), c(S, 13, 2), c(S, 9, 2))
                .chooseCard(trick(c(H, 10, 0), c(H, 9, 1))));
        assertEquals(c(S, 13, 2), seat(c(C, 8, 2), c(S, 13, 2), c(S, 9, 2))
                .chooseCard(trick(c(H, 10, 0), c(S, 12, 1))));
        assertEquals(c(D, 8, 2), seat(c(C, 9, 2), c(D, 8, 2), c(C, 14, 2))
                .chooseCard(trick(c(H, 10, 0), c(H, 9, 1))));
    }

    @Test
    public void humanMayPlayOnlyTheLeadSuitWhenHeHoldsIt() {
        TeenPlayer human = seat(c(C, 9, 0), c(H, 8, 0), c(H, 12, 0), c(S, 14, 0));
        // The human may choose only the hearts, in sorted order; holding no diamond, the human may
        // play every card.
        assertEquals(Arrays.asList(c(H, 8, 0), c(H, 12, 0)), human.cardsMatchingHand(trick(c(H, 10, 1))));
        assertEquals(human.getCards(), human.cardsMatchingHand(trick(c(D, 10, 1))));
    }

    @Test
    public void sortPutsDiamondsFirstThenSuitsInOrderByValue() {
        List<Card> sorted = seat(c(S, 7, 2), c(H, 14, 2), c(D, 13, 2), c(C, 8, 2), c(D, 9, 2), c(H, 8, 2)).getCards();
        // Diamonds come first, then clubs, hearts and spades, each suit in ascending value.
        assertEquals(Arrays.asList(c(D, 9, 2), c(D, 13, 2), c(C, 8, 2), c(H, 8, 2), c(H, 14, 2), c(S, 7, 2)), sorted);
    }

    @Test
    public void dominantSuitIsTheSuitHeldMost() {
        // Cards are counted per suit: three spades beat two diamonds, two clubs beat one of each
        // other suit, and two diamonds beat one club and one heart.
        assertEquals(S, seat(c(D, 8, 2), c(D, 9, 2), c(S, 7, 2), c(S, 8, 2), c(S, 9, 2)).dominantSuit());
        assertEquals(C, seat(c(D, 8, 2), c(C, 9, 2), c(C, 10, 2), c(H, 9, 2), c(S, 9, 2)).dominantSuit());
        assertEquals(D, seat(c(D, 8, 2), c(D, 9, 2), c(C, 10, 2), c(H, 9, 2)).dominantSuit());
    }
}
