/*
 * Models one trick of a three-player game: cards fill three slots in the order they are played,
 * under a trump held as one of the Suit strings. The winner is worked out on demand from the cards
 * by winnerValue, trump first and then the lead's suit, and is reported as the playerId stored on
 * the winning card. clear empties the slots but keeps the trump, so one object can collect trick
 * after trick.
 */
package teen.card.game.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One trick: up to three cards in playing order and the trump they are played under.
 */
public final class Hand {
    /**
     * A null slot means no card there yet; addCard relies on the slots filling strictly in order,
     * first, then second, then third.
     */
    private Card first;
    private Card second;
    private Card third;
    private String trump;
    private Integer winner;

    /**
     * Bits in mask make arguments fall back to this hand's fields: 1 first, 2 second, 4 third, 8
     * trump, 16 winner. Mask 31 gives an exact copy.
     */
    public static Hand copy$default(Hand hand, Card first, Card second, Card third, String trump, Integer winner, int mask, Object marker) {
        if ((mask & 1) != 0) {
            first = hand.first;
        }
        if ((mask & 2) != 0) {
            second = hand.second;
        }
        if ((mask & 4) != 0) {
            third = hand.third;
        }
        if ((mask & 8) != 0) {
            trump = hand.trump;
        }
        if ((mask & 16) != 0) {
            winner = hand.winner;
        }
        return new Hand(first, second, third, trump, winner);
    }

    public Hand(Card first, Card second, Card third, String trump, Integer winner) {
        // A null trump throws here, and setTrump makes the same check, so highestTrump always has
        // a suit to compare against.
        Intrinsics.checkParameterIsNotNull(trump, "trump");
        this.first = first;
        this.second = second;
        this.third = third;
        this.trump = trump;
        this.winner = winner;
    }

    /**
     * Bits 1, 2, 4 and 16 leave that card or the winner null, and bit 8 makes spades the trump.
     */
    public Hand(Card first, Card second, Card third, String trump, Integer winner, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : first, (mask & 2) != 0 ? null : second, (mask & 4) != 0 ? null : third, (mask & 8) != 0 ? Suit.INSTANCE.getSpade() : trump, (mask & 16) != 0 ? null : winner);
    }

    public Hand() {
        // Mask 31 sets every bit, so a new hand starts with three empty slots, no winner and
        // spades as trump.
        this(null, null, null, null, null, 31, null);
    }

    public final Card getFirst() {
        return this.first;
    }

    public final Card getSecond() {
        return this.second;
    }

    public final Card getThird() {
        return this.third;
    }

    public final String getTrump() {
        return this.trump;
    }

    public final void setTrump(String trump) {
        Intrinsics.checkParameterIsNotNull(trump, "<set-?>");
        this.trump = trump;
    }

    /**
     * Puts the card in the first empty slot; a full trick takes no more.
     */
    public final void addCard(Card card) {
        if (this.first == null) {
            this.first = card;
        } else if (this.second == null) {
            this.second = card;
        } else if (this.third == null) {
            this.third = card;
        }
    }

    /**
     * Only the card slots are emptied; trump and winner keep their values for the next trick.
     */
    public final void clear() {
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * Scans the slots in playing order, skipping empty ones, and replaces the kept card only on a
     * strictly higher value, so of two equal values the earlier card stays. It returns null when
     * nothing of that suit was played; for club 10, club 12, diamond 14 and suit club it gives the
     * club 12.
     */
    private Card highestOfSuit(String suit) {
        Card highest = null;
        for (Card card : new Card[]{this.first, this.second, this.third}) {
            if (card != null && card.getSuit().equals(suit) && (highest == null || card.getValue() > highest.getValue())) {
                highest = card;
            }
        }
        return highest;
    }

    /**
     * The highest trump played, or null when none was.
     */
    public final Card highestTrump() {
        return highestOfSuit(this.trump);
    }

    /**
     * The highest card of the first card's suit (the lead), trumped or not: a player who follows
     * suit answers it (TeenPlayer.chooseCard compares it with highestTrump()). Null while the
     * trick is empty.
     */
    public final Card winningCard() {
        return this.first == null ? null : highestOfSuit(this.first.getSuit());
    }

    /**
     * The playerId of the card that takes the trick: the highest trump played, else the highest
     * card of the lead's suit; a card of another suit never wins. -1 while the trick is empty.
     */
    public final int winnerValue() {
        // With trump hearts and club 10, hearts 3, club 12 played, the hearts 3 wins although the
        // club 12 is higher; with no hearts the club 12 would win. A winning card without a
        // playerId also gives -1.
        Card card = highestTrump();
        if (card == null) {
            card = winningCard();
        }
        return card == null || card.getPlayerId() == null ? -1 : card.getPlayerId();
    }

    @Override
    public String toString() {
        return "Hand(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", trump=" + this.trump + ", winner=" + this.winner + ")";
    }
}
