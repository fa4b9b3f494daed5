/*
 * Builds the fixed thirty-card set the game deals from, one Card per suit and value, each with a
 * drawable id and no owner. Values run from 7 to 14, and 14 is the highest. There are 4 cards of
 * value 14, only the spade and hearts sevens, and four of each value from 8 to 13. The list comes
 * back in a fixed order, and GameSetup shuffles it before dealing.
 */
package teen.card.game.cards;

import java.util.ArrayList;

import teen.card.game.R;

public final class Deck {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final Deck INSTANCE = new Deck();

    private Deck() {
    }

    /**
     * Creates new Card objects on every call, so setting a player id or value on one deck's cards
     * leaves other decks untouched. The count is 4 + 2 + 6 × 4 = 30, which matches three hands of
     * ten.
     */
    public final ArrayList<Card> createDeck() {
        ArrayList<Card> arrayList = new ArrayList<>();
        // With mask 8 the constructor ignores the null and sets playerId to null. The drawable
        // argument is kept because bit 4 is clear.
        Card card = new Card(Suit.INSTANCE.getSpade(), 14, R.drawable.ace_spade_fancy, null, 8, null);
        Card card2 = new Card(Suit.INSTANCE.getClub(), 14, R.drawable.ace_club, null, 8, null);
        Card card3 = new Card(Suit.INSTANCE.getHearts(), 14, R.drawable.ace_hearts, null, 8, null);
        Card card4 = new Card(Suit.INSTANCE.getDiamond(), 14, R.drawable.ace_daimond, null, 8, null);
        arrayList.add(card);
        arrayList.add(card2);
        arrayList.add(card3);
        arrayList.add(card4);
        // Only two sevens exist, which brings the total to thirty instead of thirty-two.
        Card card5 = new Card(Suit.INSTANCE.getSpade(), 7, R.drawable.seven_spade, null, 8, null);
        Card card6 = new Card(Suit.INSTANCE.getHearts(), 7, R.drawable.seven_hearts, null, 8, null);
        arrayList.add(card5);
        arrayList.add(card6);
        // From here, each value from 8 to 13 adds one card of every suit, in the order spade,
        // club, hearts, diamond.
        Card card7 = new Card(Suit.INSTANCE.getSpade(), 8, R.drawable.eight_spade, null, 8, null);
        Card card8 = new Card(Suit.INSTANCE.getClub(), 8, R.drawable.eight_club, null, 8, null);
        Card card9 = new Card(Suit.INSTANCE.getHearts(), 8, R.drawable.eight_hearts, null, 8, null);
        Card card10 = new Card(Suit.INSTANCE.getDiamond(), 8, R.drawable.eight_diamond, null, 8, null);
        arrayList.add(card7);
        arrayList.add(card8);
        arrayList.add(card9);
        arrayList.add(card10);
        Card card11 = new Card(Suit.INSTANCE.getSpade(), 9, R.drawable.nine_spade, null, 8, null);
        Card card12 = new Card(Suit.INSTANCE.getClub(), 9, R.drawable.nine_club, null, 8, null);
        Card card13 = new Card(Suit.INSTANCE.getHearts(), 9, R.drawable.nine_hearts, null, 8, null);
        Card card14 = new Card(Suit.INSTANCE.getDiamond(), 9, R.drawable.nine_diamond, null, 8, null);
        arrayList.add(card11);
        arrayList.add(card12);
        arrayList.add(card13);
        arrayList.add(card14);
        Card card15 = new Card(Suit.INSTANCE.getSpade(), 10, R.drawable.ten_spade, null, 8, null);
        Card card16 = new Card(Suit.INSTANCE.getClub(), 10, R.drawable.ten_club, null, 8, null);
        Card card17 = new Card(Suit.INSTANCE.getHearts(), 10, R.drawable.ten_hearts, null, 8, null);
        Card card18 = new Card(Suit.INSTANCE.getDiamond(), 10, R.drawable.ten_diamond, null, 8, null);
        arrayList.add(card15);
        arrayList.add(card16);
        arrayList.add(card17);
        arrayList.add(card18);
        Card card19 = new Card(Suit.INSTANCE.getSpade(), 11, R.drawable.jack_spade, null, 8, null);
        Card card20 = new Card(Suit.INSTANCE.getClub(), 11, R.drawable.jack_club, null, 8, null);
        Card card21 = new Card(Suit.INSTANCE.getHearts(), 11, R.drawable.jack_hearts, null, 8, null);
        Card card22 = new Card(Suit.INSTANCE.getDiamond(), 11, R.drawable.jack_diamond, null, 8, null);
        arrayList.add(card19);
        arrayList.add(card20);
        arrayList.add(card21);
        arrayList.add(card22);
        Card card23 = new Card(Suit.INSTANCE.getSpade(), 12, R.drawable.queen_spade, null, 8, null);
        Card card24 = new Card(Suit.INSTANCE.getClub(), 12, R.drawable.queen_club, null, 8, null);
        Card card25 = new Card(Suit.INSTANCE.getHearts(), 12, R.drawable.queen_hearts, null, 8, null);
        Card card26 = new Card(Suit.INSTANCE.getDiamond(), 12, R.drawable.queen_diamond, null, 8, null);
        arrayList.add(card23);
        arrayList.add(card24);
        arrayList.add(card25);
        arrayList.add(card26);
        Card card27 = new Card(Suit.INSTANCE.getSpade(), 13, R.drawable.king_spade, null, 8, null);
        Card card28 = new Card(Suit.INSTANCE.getClub(), 13, R.drawable.king_club, null, 8, null);
        Card card29 = new Card(Suit.INSTANCE.getHearts(), 13, R.drawable.king_hearts, null, 8, null);
        Card card30 = new Card(Suit.INSTANCE.getDiamond(), 13, R.drawable.king_diamond, null, 8, null);
        arrayList.add(card27);
        arrayList.add(card28);
        arrayList.add(card29);
        arrayList.add(card30);
        // Value 14 comes first and spades lead within each value; nothing here randomises the
        // order.
        return arrayList;
    }
}
