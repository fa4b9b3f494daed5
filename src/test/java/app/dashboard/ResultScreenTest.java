/*
 * Robolectric tests of the round result and score board screen, a fragment shown through
 * MinusGameFragment's cache manager. Each test starts a game from the dashboard, then opens the
 * screen either with a HandStats round or from the score button. It waits on the main looper until
 * the background totals are shown, then checks the texts, medals, stored rows and where the next
 * and back controls lead. openResult holds a database transaction while the screen is laid out,
 * and shownScreen polls for the third total, so the order in which the views and the score work
 * finish is fixed.
 */
package app.dashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.arch.persistence.db.SupportSQLiteDatabase;

import cards.minus.database.GameDatabase;
import cards.minus.database.ScoreDao;
import game.settings.GamePrefs;
import teen.card.game.MainActivity;
import teen.card.game.R;
import teen.card.game.TestSetup;
import teen.card.game.cards.HandStats;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    /**
     * Tag under which the screen is shown; the tests find the screen, and check that it is gone,
     * through this tag alone.
     */
    private static final String TAG = CardGameActivity.CONSTANTS.instance.getFragmentTag();
    private MainActivity activity;
    private MinusGameFragment game;
    private ScoreDao dao;

    @Before
    public void playFromDashboard() {
        TestSetup.freshApp();
        dao = GameDatabase.getDbInstance().getScoreDao();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.ll_play_game).performClick();
        // Executing the pending transaction at once puts the MinusGameFragment in fl_container
        // without idling the looper.
        fm().executePendingTransactions();
        game = (MinusGameFragment) fm().findFragmentById(R.id.fl_container);
        // Stop the deal, whose animations idle() would run: only the result screen is under test.
        ViewGroup table = game.requireView().findViewById(R.id.rl_main_view);
        for (int i = 0; i < table.getChildCount(); i++) table.getChildAt(i).animate().cancel();
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    /**
     * Runs every task that is posted to the main looper and due now, including results posted back
     * from background work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the result screen as RoundEndRunnable does and waits for its totals. The database is
     * held until the screen is laid out, as a device lays it out before the background work ends.
     */
    private CardGameActivity openResult(int... seats) throws InterruptedException {
        // The group comes from GamePrefs, so the stored row belongs to the group that
        // dao.getScores(0) reads while the group id is still 0. Seats are score and target pairs
        // for the human and the two opponents: 1, 2 means the human scored 1 of a target of 2. The
        // id 0 lets the database assign the id.
        HandStats round = new HandStats(GamePrefs.companion.getGroupId(), seats[0], seats[1], seats[2], seats[3], seats[4], seats[5], 0);
        SupportSQLiteDatabase db = GameDatabase.getDbInstance().getOpenHelper().getWritableDatabase();
        // While this thread holds the transaction, database work on other threads waits for it, so
        // the screen's views are created and laid out before its totals can be stored or read.
        db.beginTransaction();
        game.getCacheManager().showFragment(CardGameActivity.companion.newInstance(round), TAG);
        fm().executePendingTransactions();
        idle();
        // Nothing was written inside this transaction, so ending it without marking it successful
        // loses no data; it only releases the database to the waiting work.
        db.endTransaction();
        return shownScreen();
    }

    /**
     * Looks the screen up by its tag, then waits up to 100 × 30 ms = 3 s, idling the looper on
     * each pass, until the third player's total has text. The screen is returned even if that text
     * never comes, so the caller's assertions report the failure.
     */
    private CardGameActivity shownScreen() throws InterruptedException {
        fm().executePendingTransactions();
        CardGameActivity screen = (CardGameActivity) fm().findFragmentByTag(TAG);
        for (int i = 0; i < 100 && text(screen, R.id.tv_third_player_total_score).isEmpty(); i++) {
            Thread.sleep(30);
            idle();
        }
        return screen;
    }

    private static String text(CardGameActivity screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Joins the three totals with single spaces, giving for example "Total: 1 Total: 5 Total: 4";
     * the "Total: " prefix comes from the screen itself.
     */
    private static String totals(CardGameActivity screen) {
        return text(screen, R.id.tv_first_player_total_score) + " " + text(screen, R.id.tv_second_player_total_score)
            + " " + text(screen, R.id.tv_third_player_total_score);
    }

    /**
     * Asserts that the medal is visible before reading it, then returns the resource its drawable
     * was created from, for comparison with the medal drawables.
     */
    private static int medal(CardGameActivity screen, int id) {
        ImageView medal = screen.requireView().findViewById(id);
        assertEquals(View.VISIBLE, medal.getVisibility());
        return shadowOf(medal.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void roundResultIsStoredListedAndNextOpensTheNextRound() throws InterruptedException {
        GamePrefs.companion.setHumanBidRank(5); // as RoundEndRunnable turns the human's target 2 -> 5
        // The human scores 1 of 2, the second player 5 of 5 and the third 4 of 3. With one round,
        // each total equals that round's score.
        CardGameActivity screen = openResult(1, 2, 5, 5, 4, 3);
        assertEquals(1, dao.getScores(0).size());
        assertEquals("Total: 1 Total: 5 Total: 4", totals(screen));
        assertEquals("Player 31", text(screen, R.id.tv_second_player_name));
        assertEquals("Player 32", text(screen, R.id.tv_third_player_name));
        // No medal shows, because the default target score of 30 leaves the game undecided after
        // this round.
        assertEquals(View.INVISIBLE, screen.requireView().findViewById(R.id.iv_first_player).getVisibility());
        RecyclerView list = screen.requireView().findViewById(R.id.rv_players_score);
        // RecyclerView creates its rows during layout, so the list is measured and laid out here
        // before its rows are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // A score under its target shows in red_pink_primary, and one that meets or passes it
        // shows in green: 1 < 2 is red, while 5 = 5 and 4 > 3 are green.
        int[] colours = {R.color.red_pink_primary, R.color.green, R.color.green};
        int[] cells = {R.id.tv_first_player_score, R.id.tv_second_player_score, R.id.tv_third_player_score};
        for (int i = 0; i < 3; i++) {
            TextView cell = row.findViewById(cells[i]);
            assertEquals(activity.getResources().getColor(colours[i]), cell.getCurrentTextColor());
        }
        assertEquals("1/2", ((TextView) row.findViewById(R.id.tv_first_player_score)).getText().toString());

        // After a round, the next control removes this screen and replaces the game fragment with
        // a new one for the next round.
        screen.requireView().findViewById(R.id.iv_next).performClick();
        fm().executePendingTransactions(); // no idle(): the next round's deal would run
        assertNull(fm().findFragmentByTag(TAG));
        MinusGameFragment next = (MinusGameFragment) fm().findFragmentById(R.id.fl_container);
        assertFalse(game.isAdded());
        assertNotNull(next);
        assertEquals(1, fm().getBackStackEntryCount());
        View view = next.requireView();
        // The expected 5 is the bid rank stored at the start of this test.
        assertEquals("5", ((TextView) view.findViewById(R.id.tv_human_player_target)).getText().toString());
        assertEquals("3", ((TextView) view.findViewById(R.id.tv_second_player_target)).getText().toString());
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_third_player_target)).getText().toString());
    }

    @Test
    public void aDecidedGameShowsTheMedalsAndStartsANewGroup() throws InterruptedException {
        // A target score of 4 makes this single round decide the game, since the human's total of
        // 5 passes it.
        GamePrefs.companion.setTargetScore(4);
        CardGameActivity screen = openResult(5, 2, 1, 5, 4, 3);
        assertEquals("Total: 5 Total: 1 Total: 4", totals(screen));
        // Medals follow the order of the totals: gold for the human's 5, silver for the third
        // player's 4 and bronze for the second player's 1.
        assertEquals(R.drawable.gold_medal, medal(screen, R.id.iv_first_player));
        assertEquals(R.drawable.bronze_medal, medal(screen, R.id.iv_second_player));
        assertEquals(R.drawable.silver_medal, medal(screen, R.id.iv_third_player));
        // Deciding the game moves GamePrefs on to a new group, from 0 to 1.
        assertEquals(1, GamePrefs.companion.getGroupId());
    }

    @Test
    public void aDecidedGameNamesTheOpponentsItWasPlayedWith() throws InterruptedException {
        GamePrefs.companion.setTargetScore(4);
        // The screen's sound loads slowly, as it can on a device: the score job ends the game first.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            long end = System.currentTimeMillis() + 3000;
            while (GamePrefs.companion.getGroupId() == 0 && System.currentTimeMillis() < end) Thread.yield();
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // The round is written out for group 0, and no database transaction is held here, so the
        // score work is free to finish before the screen is laid out.
        HandStats round = new HandStats(0, 5, 2, 1, 5, 4, 3, 0);
        game.getCacheManager().showFragment(CardGameActivity.companion.newInstance(round), TAG);
        CardGameActivity screen = shownScreen();
        assertEquals(1, GamePrefs.companion.getGroupId());
        // The names are still those of group 0's opponents, although the group id changed to 1
        // while the screen was loading.
        assertEquals("Player 31", text(screen, R.id.tv_second_player_name));
        assertEquals("Player 32", text(screen, R.id.tv_third_player_name));
    }

    @Test
    public void aRoundWhereTheHumanTookNoTrickIsStillStored() throws InterruptedException {
        // The human scores 0 of 2 and both opponents score 5; a score of 0 must still be stored as
        // a row.
        CardGameActivity screen = openResult(0, 2, 5, 5, 5, 3);
        assertEquals("Total: 0 Total: 5 Total: 5", totals(screen));
        // Once the group has a stored round, tv_no_games_yet is hidden.
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.tv_no_games_yet).getVisibility());
        assertEquals(1, dao.getScores(0).size());
    }

    @Test
    public void scoreBoardListsTheGroupStoresNothingAndCancelCloses() throws InterruptedException {
        // One stored round in group 0 gives the score board totals of 2, 3 and 4.
        dao.insert(new HandStats(0, 2, 2, 3, 3, 4, 5, 0));
        // The score button opens the same screen with no round, as a board of the group's stored
        // rows.
        game.requireView().findViewById(R.id.iv_score).performClick();
        CardGameActivity screen = shownScreen();
        assertEquals("Total: 2 Total: 3 Total: 4", totals(screen));
        // There is still one row, because opening the board stores nothing.
        assertEquals(1, dao.getScores(0).size());
        ImageView cancel = screen.requireView().findViewById(R.id.iv_next);
        // On the board, the next control shows the cancel drawable. Clicking it closes the screen
        // and leaves the same game fragment in place.
        assertEquals(R.drawable.cancel, shadowOf(cancel.getDrawable()).getCreatedFromResId());
        cancel.performClick();
        idle();
        assertNull(fm().findFragmentByTag(TAG));
        assertSame(game, fm().findFragmentById(R.id.fl_container));
    }

    @Test
    public void backAsksFirstAndYesClosesTheScreen() throws InterruptedException {
        game.requireView().findViewById(R.id.iv_score).performClick();
        CardGameActivity screen = shownScreen();
        // With nothing stored, the empty-group text shows.
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.tv_no_games_yet).getVisibility());
        // Back is answered first with No, which must leave the screen open, then with Yes. The tag
        // lookup at the top of each pass checks that the screen is still there.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertNotNull(fm().findFragmentByTag(TAG));
            // Back on the screen's dialog opens an AlertDialog question instead of closing, and
            // ShadowDialog.getLatestDialog returns that question.
            screen.getDialog().onBackPressed();
            idle();
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(question.isShowing());
            question.getButton(button).performClick();
            idle();
            assertFalse(question.isShowing());
        }
        assertNull(fm().findFragmentByTag(TAG));
        assertSame(game, fm().findFragmentById(R.id.fl_container));
    }

    @Test
    public void everyOpponentNameThatCanBeDrawnShowsAndIsUnique() {
        // Only the first 500 entries are checked: each must have non-space text, and the HashSet
        // keeps all 500, so no two are equal.
        List<String> names = CardGameActivity.FirstNames.instance.getNames().subList(0, 500);
        for (String name : names) assertFalse(name.trim().isEmpty());
        assertEquals(500, new HashSet<>(names).size());
    }
}
