/*
 * Robolectric tests that drive a game screen from the dashboard's buttons, advancing the main
 * looper and tapping cards, suit buttons or the activity lifecycle. They check the deal and the
 * naming of trump, full play up to the result screen, pausing during the deal, the layout of the
 * card row and the card sound.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import game.settings.GamePrefs;
import teen.card.game.MainActivity;
import teen.card.game.R;
import teen.card.game.TestSetup;
import teen.card.game.cards.HandStats;

@RunWith(RobolectricTestRunner.class)
public class MinusGameFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSetup.freshApp();
        // One activity per test, kept with its controller so that a test can pause and resume it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * 10 ms of looper time is enough for the click to add the game fragment, which is found by
     * type among all attached fragments rather than by tag or container.
     */
    private MinusGameFragment tap(int id) {
        activity.findViewById(id).performClick();
        TestSetup.idle(10);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinusGameFragment) return (MinusGameFragment) f;
        }
        throw new AssertionError("no game");
    }

    /**
     * A drawable of 0 accepts any clickable view; otherwise the view's drawable must have been
     * created from that resource id, as Robolectric's shadow records. The first match is returned,
     * and null when no view matches.
     */
    private static ImageView clickable(Iterable<? extends View> views, int drawable) {
        for (View v : views) {
            if (v.isClickable() && (drawable == 0
                    || shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable)) {
                return (ImageView) v;
            }
        }
        return null;
    }

    /**
     * Suit buttons are looked for only among the direct children of rl_main_view.
     */
    private static ImageView suitButton(MinusGameFragment game, int drawable) {
        ViewGroup table = game.getView().findViewById(R.id.rl_main_view);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) views.add(table.getChildAt(i));
        return clickable(views, drawable);
    }

    /** The human holds the 5: after the deal, hearts is named trump. */
    private MinusGameFragment dealToTheFiveAndNameHearts() {
        // Set before the game opens so that the deal already uses it.
        GamePrefs.companion.setHumanBidRank(5);
        MinusGameFragment game = tap(R.id.ll_multiplayer);
        TestSetup.idle(5000);
        // After 5 s the deal has stopped at five cards each for the human and the second seat
        // while trump waits to be named; the other three suit buttons must be on the table, and
        // hearts is clicked.
        assertEquals(5, game.getHumanCardViews().size());
        assertEquals(5, MinusGameFragment.getSecondDownSide(game).getImageViewList().size());
        for (int suit : new int[]{R.drawable.daimond_suit, R.drawable.club, R.drawable.spade}) {
            assertNotNull(suitButton(game, suit));
        }
        suitButton(game, R.drawable.hearts).performClick();
        // 1.5 s lets the choice take effect and the rest of the deal finish.
        TestSetup.idle(1500);
        return game;
    }

    @Test
    public void playARoundToTheResultScreen() {
        MinusGameFragment game = tap(R.id.ll_play_game);
        FragmentManager fm = activity.getSupportFragmentManager();
        String tag = CardGameActivity.CONSTANTS.instance.getFragmentTag();
        int taps = 0;
        // Up to 2000 steps of 100 ms, ending as soon as the result fragment appears; each step
        // taps the first clickable human card, so taps counts the cards the human played.
        for (int step = 0; step < 2000 && fm.findFragmentByTag(tag) == null; step++) {
            TestSetup.idle(100);
            ImageView card = clickable(game.getHumanCardViews(), 0);
            if (card != null) {
                card.performClick();
                taps++;
            }
        }
        CardGameActivity result = (CardGameActivity) fm.findFragmentByTag(tag);
        assertNotNull("result screen", result);
        assertTrue(result.getDialog().isShowing());
        // Ten taps means one card for each of ten tricks.
        assertEquals(10, taps);
        assertEquals(5, GamePrefs.companion.getHumanBidRank());
        HandStats stats = new Gson().fromJson(result.getArguments().getString(
                CardGameActivity.CONSTANTS.instance.getGameKey()), HandStats.class);
        // Targets 2, 5 and 3 for seats 0, 1 and 2 follow the CardValueMapper.mapValue cycle from
        // 2, and the scores, one point per trick, add up to the ten tricks.
        assertEquals(2, stats.getFirstPlayerTargetScore());
        assertEquals(5, stats.getSecondPlayerTargetScore());
        assertEquals(3, stats.getThirdPlayerTargetScore());
        assertEquals(10, stats.getFirstPlayerScore() + stats.getSecondPlayerScore() + stats.getThirdPlayerScore());
        View root = game.getView();
        // The table's labels must show the same scores as the result passed to the result screen.
        assertEquals(String.valueOf(stats.getFirstPlayerScore()),
                ((TextView) root.findViewById(R.id.tv_human_player_scored)).getText().toString());
        assertEquals(String.valueOf(stats.getSecondPlayerScore()),
                ((TextView) root.findViewById(R.id.tv_second_player_scored)).getText().toString());
    }

    @Test
    public void humanHoldingTheFiveNamesTrumpAndLeads() {
        MinusGameFragment game = dealToTheFiveAndNameHearts();
        // The named suit is the trump of the game and of the current trick, its button is gone,
        // and all 10 human cards are playable because the human leads.
        assertEquals("hearts", game.getGameInfo().getTrump());
        assertEquals("hearts", MinusGameFragment.getPlayedCards(game).getTrump());
        assertNull(suitButton(game, R.drawable.hearts));
        assertEquals(10, game.getHumanCardViews().size());
        for (ImageView card : game.getHumanCardViews()) assertTrue(card.isClickable());
    }

    @Test
    public void stepsPendingAtPauseRunAfterResume() {
        MinusGameFragment game = tap(R.id.ll_play_game);
        while (game.getHumanCardViews().size() < 5) TestSetup.idle(100);
        // Pausing with the deal half done must hold the remaining steps: 10 s of looper time
        // leaves the human at 5 cards.
        controller.pause();
        TestSetup.idle(10000);
        assertEquals(5, game.getHumanCardViews().size());
        // After resume the held steps run and finish the deal, and a card becomes playable.
        controller.resume();
        TestSetup.idle(10000);
        assertEquals(10, game.getHumanCardViews().size());
        assertNotNull(clickable(game.getHumanCardViews(), 0));
    }

    @Test
    public void tappingAnInnerCardKeepsTheRowCentred() {
        MinusGameFragment game = dealToTheFiveAndNameHearts();
        List<ImageView> row = game.getHumanCardViews();
        // row is the live list, so after the tap it holds 9 views, and the midpoint of the first
        // and last card must stay where it was within 0.01.
        float centre = (row.get(0).getX() + row.get(9).getX()) / 2;
        row.get(4).performClick();
        TestSetup.idle(1000);
        assertEquals(9, row.size());
        assertEquals(centre, (row.get(0).getX() + row.get(8).getX()) / 2, 0.01f);
    }

    @Test
    public void cardSoundsPlayOnlyWhileSoundIsOn() {
        MinusGameFragment game = dealToTheFiveAndNameHearts();
        int[] opened = {0};
        // Robolectric asks this provider once for every media source opened, so opened counts the
        // sounds created; each is a 100 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            opened[0]++;
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        clickable(game.getHumanCardViews(), 0).performClick();
        // Playing the human's card makes exactly one sound.
        assertEquals(1, opened[0]);
        // With sound at 0 the computer seats' cards over the next 6 s make no sound, yet the trick
        // still completes: exactly one point has been scored.
        GamePrefs.companion.setSound(0);
        opened[0] = 0;
        TestSetup.idle(6000);
        assertEquals(0, opened[0]);
        assertEquals(1, game.getPlayers().get(0).getScore() + game.getPlayers().get(1).getScore()
                + game.getPlayers().get(2).getScore());
    }
}
