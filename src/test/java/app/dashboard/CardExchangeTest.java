/*
 * Robolectric tests for the card exchange that opens a round, driven by a stored result of the
 * previous round. Each test stores the tricks taken and targets of the three seats, opens the game
 * from the dashboard and advances the main looper in timed steps. In the cases here a seat that
 * took more than its target takes that many cards from seats that took fewer: the human does so
 * through the EXCHANGE_CARD dialog, computer seats do so by themselves. Every test ends by
 * checking through assertPlayStarted that play began exactly once.
 */
package app.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cards.minus.database.GameDatabase;
import teen.card.game.MainActivity;
import teen.card.game.R;
import teen.card.game.TestSetup;
import teen.card.game.cards.Card;
import teen.card.game.cards.HandStats;
import teen.card.game.cards.TeenPlayer;

@RunWith(RobolectricTestRunner.class)
public class CardExchangeTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSetup.freshApp();
    }

    /** Stores last round's result, opens the game from the dashboard and plays the deal. */
    private MinusGameFragment play(int humanTricks, int humanTarget, int t1, int g1, int t2, int g2) {
        // The row is stored before the activity is built, so the game finds it when it starts; t1
        // and g1 belong to the second seat and t2 and g2 to the third, in the same order as
        // humanTricks and humanTarget.
        GameDatabase.getDbInstance().getScoreDao().insert(new HandStats(0, humanTricks, humanTarget, t1, g1, t2, g2, 0));
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.ll_play_game).performClick();
        // 2.5 s of looper time lets the game fragment replace the dashboard in the container
        // before it is looked up there.
        TestSetup.idle(2500);
        return (MinusGameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private Fragment dialog() {
        return activity.getSupportFragmentManager().findFragmentByTag("EXCHANGE_CARD");
    }

    private String text(int id) {
        return ((TextView) dialog().getView().findViewById(id)).getText().toString();
    }

    /** Taps the first clickable card of the exchange dialog: a face-down one or a face-up one. */
    private void tap(boolean faceDown) {
        ViewGroup cards = dialog().getView().findViewById(R.id.rl_cards);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            // A view with no background is taken as face-down; only visible, clickable views
            // qualify, and each tap idles 1 s so the dialog has updated before the next assertion.
            if ((card.getBackground() == null) == faceDown && card.isClickable() && card.getVisibility() == View.VISIBLE) {
                card.performClick();
                TestSetup.idle(1000);
                return;
            }
        }
        throw new AssertionError("no clickable card");
    }

    /**
     * Cards are compared by drawable id, so the sets match hands regardless of object identity or
     * order.
     */
    private static Set<Integer> ids(List<Card> cards) {
        Set<Integer> ids = new HashSet<>();
        for (Card card : cards) {
            ids.add(card.getDrawableId());
        }
        return ids;
    }

    private void assertLabels(String header, String total, String picked) {
        assertEquals(header, text(R.id.tv_header));
        assertEquals(total, text(R.id.tv_total_hands));
        assertEquals(picked, text(R.id.tv_hands_picked));
    }

    @Test
    public void humanAboveTargetPicksFromSecondThenThirdPlayer() {
        // The human took 5 against a target of 2, three over; the second seat is 2 under (1 of 3)
        // and the third 1 under (4 of 5), so the human picks 2 from the second seat and then 1
        // from the third.
        MinusGameFragment game = play(5, 2, 1, 3, 4, 5);
        TestSetup.idle(5000);
        List<TeenPlayer> p = game.getPlayers();
        List<Card> human = p.get(0).getCards();
        Set<Integer> h = ids(human), second = ids(p.get(1).getCards()), third = ids(p.get(2).getCards());
        // The first two human cards and each computer seat's first card are captured before any
        // tap; the expected sets below assume these are the cards the taps move.
        int given1 = human.get(0).getDrawableId(), given2 = human.get(1).getDrawableId();
        int taken1 = p.get(1).getCards().get(0).getDrawableId(), taken2 = p.get(2).getCards().get(0).getDrawableId();
        List<String> names = CardGameActivity.FirstNames.instance.getNames();
        assertLabels("Pick 2 cards from " + names.get(30), "2", "0");
        // A pick is two taps: a face-down card taken from the other seat, after which the info
        // text asks for a card to send, then a face-up card of the human's given in return; only
        // then does the picked count rise.
        tap(true);
        assertEquals(activity.getString(R.string.send_a_card), text(R.id.tv_pick_info));
        tap(false);
        assertLabels("Pick 1 cards from " + names.get(30), "2", "1");
        tap(true);
        // For the second pick from that seat the last card of the row is given instead of the
        // first face-up one; since the expected sets count one net swap with the second seat, this
        // must hand back the card just taken.
        ViewGroup cards = dialog().getView().findViewById(R.id.rl_cards);
        cards.getChildAt(cards.getChildCount() - 1).performClick();
        TestSetup.idle(1000);
        // After two picks the dialog moves on to the third seat with a new total of 1 and the
        // picked count back at 0.
        assertLabels("Pick 1 cards from " + names.get(31), "1", "0");
        tap(true);
        tap(false);
        assertNull(dialog());
        // both computer players have played to the new round's first trick
        List<Card> secondNow = new ArrayList<>(p.get(1).getCards());
        List<Card> thirdNow = new ArrayList<>(p.get(2).getCards());
        // The trick's first slot holds the second seat's card and its second slot the third
        // seat's, so adding them back restores each hand as it stood after the exchange.
        secondNow.add(MinusGameFragment.getPlayedCards(game).getFirst());
        thirdNow.add(MinusGameFragment.getPlayedCards(game).getSecond());
        // Expected hands: the human trades given1 and given2 for taken1 and taken2, and each
        // computer seat loses what was taken from it and gains what it was given.
        h.removeAll(Arrays.asList(given1, given2));
        h.addAll(Arrays.asList(taken1, taken2));
        second.remove(taken1);
        second.add(given1);
        third.remove(taken2);
        third.add(given2);
        assertEquals(h, ids(p.get(0).getCards()));
        assertEquals(second, ids(secondNow));
        assertEquals(third, ids(thirdNow));
        assertPlayStarted(game);
    }

    /** Idles in steps and counts, per seat, the lowest cards given back after taking one from the human. */
    private static int[] swaps(List<TeenPlayer> p) {
        int[] swaps = new int[3];
        Card[] lowest = new Card[3];
        // 400 steps of 50 ms cover 20 s of looper time. A seat holding 11 cards has just taken one
        // of the human's; its lowest card is recorded at every step, and once the count drops, the
        // last recorded card must be in the human's hand, which counts one swap. Clearing the
        // record keeps later drops, such as the card played to the first trick, from counting
        // again.
        for (int step = 0; step < 400; step++) {
            TestSetup.idle(50);
            for (int seat = 1; seat < 3; seat++) {
                if (p.get(seat).getCards().size() == 11) {
                    lowest[seat] = p.get(seat).lowestCard();
                } else if (lowest[seat] != null) {
                    assertTrue(p.get(0).getCards().contains(lowest[seat]));
                    lowest[seat] = null;
                    swaps[seat]++;
                }
            }
        }
        return swaps;
    }

    /** Ten cards each, and each computer player has played once to the new round's first trick. */
    private static void assertPlayStarted(MinusGameFragment game) {
        List<TeenPlayer> p = game.getPlayers();
        // 10 cards for the human with one view each, and 9 for each computer seat: each computer
        // seat has played one card, so play started once and not twice.
        assertEquals(10, p.get(0).getCards().size());
        assertEquals(10, game.getHumanCardViews().size());
        assertEquals(9, p.get(1).getCards().size());
        assertEquals(9, p.get(2).getCards().size());
    }

    @Test
    public void humanBelowTargetGivesRandomCardsAndGetsLowestBack() {
        // The human is 2 under (0 of 2), the second seat 2 over (7 of 5) and the third on target,
        // so only seat 1 swaps, twice.
        MinusGameFragment game = play(0, 2, 7, 5, 3, 3);
        assertArrayEquals(new int[]{0, 2, 0}, swaps(game.getPlayers()));
        assertPlayStarted(game);
        for (int seat = 1; seat < 3; seat++) {
            // A freshly sorted copy must equal each computer hand, so the exchanges leave those
            // hands in sorted order.
            TeenPlayer sorted = new TeenPlayer(seat, new ArrayList<>(game.getPlayers().get(seat).getCards()), 0, 0);
            sorted.sortCards();
            assertEquals(sorted.getCards(), game.getPlayers().get(seat).getCards());
        }
    }

    @Test
    public void everyPlayerOnTargetStartsPlayWithNothingToExchange() {
        // Every seat took exactly its target, so no exchange is owed and play starts without a
        // dialog.
        MinusGameFragment game = play(2, 2, 5, 5, 3, 3);
        TestSetup.idle(5000);
        assertNull(dialog());
        assertPlayStarted(game);
    }

    @Test
    public void twoPlayersOwedEachSwapTheirCountAndPlayStartsOnce() {
        // The human is 2 under while the second and third seats are each 1 over, so each computer
        // seat swaps once with the human.
        MinusGameFragment game = play(0, 2, 6, 5, 4, 3);
        assertArrayEquals(new int[]{0, 1, 1}, swaps(game.getPlayers()));
        assertPlayStarted(game);
    }

    @Test
    public void oppositeComputerResultsMoveACardBetweenThemBeforeThePicks() {
        // The human and the second seat are each 1 over and the third 2 under: the second seat
        // takes its card from the third first, with no dialog, and only after that does the
        // human's pick from the third seat open.
        MinusGameFragment game = play(3, 2, 6, 5, 1, 3);
        TestSetup.idle(5000);
        assertNull(dialog());
        TestSetup.idle(6000);
        assertLabels("Pick 1 cards from " + CardGameActivity.FirstNames.instance.getNames().get(31), "1", "0");
        tap(true);
        tap(false);
        assertNull(dialog());
        assertPlayStarted(game);
    }
}
