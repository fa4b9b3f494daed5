/*
 * Shows a finished hand's result as a dialog fragment pinned to the top of the screen, with a
 * score list and the second and third players' names. A HandStats value is serialized to JSON into
 * the argument bundle by Companion.newInstance, parsed back in initViews, and handed to a
 * background score job. Whether the first player's target score is nonzero, kept in
 * hasNonZeroScore, decides how the dialog may be closed and what follows it. The next button,
 * onCacheReady and a confirmed exit each dismiss the dialog, and in the nonzero case each also
 * adds a MinusGameFragment. Views are fetched through a per-instance cache that is emptied when
 * the view is destroyed.
 */
package app.dashboard;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import app.transition.fragment.CacheFragment;
import app.util.ProviderHolder;
import game.settings.GamePrefs;
import scoreboard.adapter.ScoreAdapter;
import teen.card.game.R;
import teen.card.game.ViewIds;
import teen.card.game.cards.HandStats;
import teen.card.game.sound.CardSlidePlayer;

import java.util.HashMap;
import java.util.List;

/**
 * A {@link CacheFragment} subclass.
 */
public final class CardGameActivity extends CacheFragment implements View.OnClickListener {
    /**
     * Single shared holder for the factory method; the null marker only selects the public
     * constructor, which delegates to the private one.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is torn down, so a later view built for this same
        // fragment never gets views from the old hierarchy through findCachedView.
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fragment whose only argument is the hand serialized to JSON; initViews reads it
         * back under the same key and skips all score handling if there are no arguments.
         */
        public final CardGameActivity newInstance(HandStats gameScore) {
            CardGameActivity fragment = new CardGameActivity();
            Bundle args = new Bundle();
            // The key written here must match the one read in initViews, or the lookup there
            // returns no JSON.
            args.putString(CONSTANTS.gameKey, ProviderHolder.getProvider().toJson(gameScore));
            fragment.setArguments(args);
            return fragment;
        }

    }

    /**
     * Value object that groups a score, the ImageView tied to it and a player id; equality and
     * hashing cover all three fields.
     */
    public static final class Winner {
        private int score;
        private ImageView imageView;
        private int playerId;

        public final int getScore() {
            return score;
        }

        /**
         * Constructs new instance with the specified params.
         */
        public Winner(int score, ImageView iv, int playerId) {
            this.score = score;
            this.imageView = iv;
            this.playerId = playerId;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final int getPlayerId() {
            return playerId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The instanceof test also rejects null, so equals(null) returns false without a
            // separate check.
            if (!(o instanceof Winner)) return false;
            Winner winner = (Winner) o;
            // Intrinsics.areEqual compares the image views null-safely, so two winners with null
            // views can still be equal.
            return score == winner.score &&
                Intrinsics.areEqual(imageView, winner.imageView) &&
                playerId == winner.playerId;
        }

        /**
         * Compute a hash code for this object.
         *
         * @return A hash code value for this object.
         */
        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier fold, consistent with equals: score 5, null view and
            // player id 2 give 5*31+0 = 155, then 155*31+2 = 4807.
            int result = score;
            result = 31 * result + (imageView != null ? imageView.hashCode() : 0);
            result = 31 * result + playerId;
            return result;
        }

        /**
         * Returns a string representation of the object.
         *
         * @return A string representation of the object.
         */
        @Override
        public String toString() {
            return "Winner(score=" + score + ", iv=" + imageView + ", playerId=" + playerId + ")";
        }

    }

    /**
     * Set only in initViews when the parsed hand has a nonzero first-player target score; it stays
     * false when there are no arguments, so then no exit path adds a MinusGameFragment.
     */
    private boolean hasNonZeroScore;
    /**
     * Starts as an empty list and is replaced only through the static setter below.
     */
    private List<HandStats> gameScores = CollectionsKt.emptyList();
    private final int winnerScore(Winner winner) {
        return winner.getScore();
    }
    /**
     * Static bridge so code holding a fragment reference can reach the private instance method.
     */
    public static final int winnerScore(CardGameActivity fragment, Winner winner) {
        return fragment.winnerScore(winner);
    }
    /**
     * Minus one until something assigns it through the static setter.
     */
    private int selectedId = -1;
    private ScoreAdapter adapter = new ScoreAdapter();
    /**
     * The returned Deferred is not kept by initViews, so nothing in this class awaits or cancels
     * the job.
     */
    private final Deferred<Unit> launchScoreJob(HandStats gameScore) {
        // GlobalScope ties the coroutine's lifetime to the process, not to this fragment; with an
        // empty context it runs on the default dispatcher, and CoroutineStart.DEFAULT schedules it
        // at once.
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new ScoreUpdateCoroutine(this, gameScore).run(scope, continuation));
    }

    /**
     * The three totals start at zero and change only through their static setters.
     */
    private int firstPlayerTotal;
    private int secondPlayerTotal;
    private int thirdPlayerTotal;
    private final String tag = "GameResultFragment";
    /**
     * Runs once the layout is available, because every lookup below goes through findCachedView,
     * which returns null while getView() is null.
     */
    public @Override void initViews(View view) {
// Show the dialog at the top of the screen
        getDialog().getWindow().setGravity(Gravity.TOP);
        getDialog().getWindow().getDecorView().getHeight();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window wraps its content horizontally (-2 is WRAP_CONTENT) and fills the height (-1
        // is MATCH_PARENT).
        lp.width = -2;
        lp.height = -1;
        // The changed attributes take effect only once written back to the window.
        getDialog().getWindow().setAttributes(lp);
        // The list gets a vertical linear layout and this fragment's single adapter instance,
        // which the static getAdapter exposes to other code.
        RecyclerView rv = (RecyclerView)findCachedView(ViewIds.rv_players_score);
        rv.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(rv.getContext()));
        rv.setAdapter((RecyclerView.Adapter)this.adapter);
        // The names are read before the score job starts: at a game's end that job draws the next
        // game's opponents.
        TextView nameView = (TextView)findCachedView(ViewIds.tv_second_player_name);
        FirstNames firstNames = FirstNames.instance;
        GamePrefs.Companion prefs = GamePrefs.companion;
        // The index is reduced modulo 500 before lookup, e.g. a stored index of 503 gives 3 and
        // shows "Player 4"; a negative stored index stays negative under % and get would throw.
        nameView.setText((CharSequence)firstNames.getNames().get(prefs.getSecondPlayerNameIndex() % 500));
        nameView = (TextView)findCachedView(ViewIds.tv_third_player_name);
        firstNames = FirstNames.instance;
        prefs = GamePrefs.companion;
        nameView.setText((CharSequence)firstNames.getNames().get(prefs.getThirdPlayerNameIndex() % 500));
        // Without arguments the hand is never parsed, the score job never starts and
        // hasNonZeroScore stays false.
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Reads the JSON that newInstance stored and deserializes it with the same provider
            // that wrote it.
            String jsonString = arguments.getString(CONSTANTS.gameKey);
            HandStats gameScore =
                ProviderHolder.getProvider().fromJson(jsonString, HandStats.class);
            // A nonzero target score means the dialog must be left through the next button or
            // another exit path, so touches outside it no longer cancel it; a zero score instead
            // shows the cancel drawable on that button.
            if (gameScore.getFirstPlayerTargetScore() != 0) {
                this.hasNonZeroScore = true;
                this.getDialog().setCanceledOnTouchOutside(false);
            } else {
                ((ImageView)findCachedView(ViewIds.iv_next)).setImageResource(R.drawable.cancel);
            }
            // The job receives the parsed hand and this fragment.
            this.launchScoreJob(gameScore);
        }
        // The click listener is attached whether or not arguments were present, so the button
        // always at least dismisses the dialog.
        findCachedView(ViewIds.iv_next).setOnClickListener(this);
        (new CardSlidePlayer(this.getContext(), R.raw.score_borad_pop_up))
            .play();
    }

    /**
     * Holds the argument bundle key and a fragment tag as static strings, set once in the static
     * initializer.
     */
    public static final class CONSTANTS {
        public static final CONSTANTS instance;
        private static String gameKey;
        private static String fragmentTag;

        public final String getFragmentTag() {
            return fragmentTag;
        }

        public final String getGameKey() {
            return gameKey;
        }

        private CONSTANTS() {
        }

        static {
            // The instance and both strings are assigned when the class loads, before any getter
            // can be called.
            CONSTANTS constants = new CONSTANTS();
            instance = constants;
            String value = "GAME_STRING";
            gameKey = value;
            value = "GAME_RESULT_FRAGMENT_TAG";
            fragmentTag = value;
        }
    }

    /**
     * Names shown for the other players at the table.
     */
    public static final class FirstNames {
        /**
         * Shared, load-time list of display names, indexed by the stored player-name indices.
         */
        public static final FirstNames instance;
        private static List<String> names;

        public final List<String> getNames() {
            return names;
        }

        private FirstNames() {
        }

        static {
            FirstNames firstNames = new FirstNames();
            instance = firstNames;
            // The list has 501 entries, while initViews takes indices modulo 500, so only
            // positions 0 to 499 are reachable from there.
            names = CollectionsKt.listOf(new String[]{
                "Player 1", "Player 2", "Player 3", "Player 4", "Player 5", "Player 6", "Player 7", "Player 8", "Player 9", "Player 10",
                "Player 11", "Player 12", "Player 13", "Player 14", "Player 15", "Player 16", "Player 17", "Player 18", "Player 19", "Player 20",
                "Player 21", "Player 22", "Player 23", "Player 24", "Player 25", "Player 26", "Player 27", "Player 28", "Player 29", "Player 30",
                "Player 31", "Player 32", "Player 33", "Player 34", "Player 35", "Player 36", "Player 37", "Player 38", "Player 39", "Player 40",
                "Player 41", "Player 42", "Player 43", "Player 44", "Player 45", "Player 46", "Player 47", "Player 48", "Player 49", "Player 50",
                "Player 51", "Player 52", "Player 53", "Player 54", "Player 55", "Player 56", "Player 57", "Player 58", "Player 59", "Player 60",
                "Player 61", "Player 62", "Player 63", "Player 64", "Player 65", "Player 66", "Player 67", "Player 68", "Player 69", "Player 70",
                "Player 71", "Player 72", "Player 73", "Player 74", "Player 75", "Player 76", "Player 77", "Player 78", "Player 79", "Player 80",
                "Player 81", "Player 82", "Player 83", "Player 84", "Player 85", "Player 86", "Player 87", "Player 88", "Player 89", "Player 90",
                "Player 91", "Player 92", "Player 93", "Player 94", "Player 95", "Player 96", "Player 97", "Player 98", "Player 99", "Player 100",
                "Player 101", "Player 102", "Player 103", "Player 104", "Player 105", "Player 106", "Player 107", "Player 108", "Player 109", "Player 110",
                "Player 111", "Player 112", "Player 113", "Player 114", "Player 115", "Player 116", "Player 117", "Player 118", "Player 119", "Player 120",
                "Player 121", "Player 122", "Player 123", "Player 124", "Player 125", "Player 126", "Player 127", "Player 128", "Player 129", "Player 130",
                "Player 131", "Player 132", "Player 133", "Player 134", "Player 135", "Player 136", "Player 137", "Player 138", "Player 139", "Player 140",
                "Player 141", "Player 142", "Player 143", "Player 144", "Player 145", "Player 146", "Player 147", "Player 148", "Player 149", "Player 150",
                "Player 151", "Player 152", "Player 153", "Player 154", "Player 155", "Player 156", "Player 157", "Player 158", "Player 159", "Player 160",
                "Player 161", "Player 162", "Player 163", "Player 164", "Player 165", "Player 166", "Player 167", "Player 168", "Player 169", "Player 170",
                "Player 171", "Player 172", "Player 173", "Player 174", "Player 175", "Player 176", "Player 177", "Player 178", "Player 179", "Player 180",
                "Player 181", "Player 182", "Player 183", "Player 184", "Player 185", "Player 186", "Player 187", "Player 188", "Player 189", "Player 190",
                "Player 191", "Player 192", "Player 193", "Player 194", "Player 195", "Player 196", "Player 197", "Player 198", "Player 199", "Player 200",
                "Player 201", "Player 202", "Player 203", "Player 204", "Player 205", "Player 206", "Player 207", "Player 208", "Player 209", "Player 210",
                "Player 211", "Player 212", "Player 213", "Player 214", "Player 215", "Player 216", "Player 217", "Player 218", "Player 219", "Player 220",
                "Player 221", "Player 222", "Player 223", "Player 224", "Player 225", "Player 226", "Player 227", "Player 228", "Player 229", "Player 230",
                "Player 231", "Player 232", "Player 233", "Player 234", "Player 235", "Player 236", "Player 237", "Player 238", "Player 239", "Player 240",
                "Player 241", "Player 242", "Player 243", "Player 244", "Player 245", "Player 246", "Player 247", "Player 248", "Player 249", "Player 250",
                "Player 251", "Player 252", "Player 253", "Player 254", "Player 255", "Player 256", "Player 257", "Player 258", "Player 259", "Player 260",
                "Player 261", "Player 262", "Player 263", "Player 264", "Player 265", "Player 266", "Player 267", "Player 268", "Player 269", "Player 270",
                "Player 271", "Player 272", "Player 273", "Player 274", "Player 275", "Player 276", "Player 277", "Player 278", "Player 279", "Player 280",
                "Player 281", "Player 282", "Player 283", "Player 284", "Player 285", "Player 286", "Player 287", "Player 288", "Player 289", "Player 290",
                "Player 291", "Player 292", "Player 293", "Player 294", "Player 295", "Player 296", "Player 297", "Player 298", "Player 299", "Player 300",
                "Player 301", "Player 302", "Player 303", "Player 304", "Player 305", "Player 306", "Player 307", "Player 308", "Player 309", "Player 310",
                "Player 311", "Player 312", "Player 313", "Player 314", "Player 315", "Player 316", "Player 317", "Player 318", "Player 319", "Player 320",
                "Player 321", "Player 322", "Player 323", "Player 324", "Player 325", "Player 326", "Player 327", "Player 328", "Player 329", "Player 330",
                "Player 331", "Player 332", "Player 333", "Player 334", "Player 335", "Player 336", "Player 337", "Player 338", "Player 339", "Player 340",
                "Player 341", "Player 342", "Player 343", "Player 344", "Player 345", "Player 346", "Player 347", "Player 348", "Player 349", "Player 350",
                "Player 351", "Player 352", "Player 353", "Player 354", "Player 355", "Player 356", "Player 357", "Player 358", "Player 359", "Player 360",
                "Player 361", "Player 362", "Player 363", "Player 364", "Player 365", "Player 366", "Player 367", "Player 368", "Player 369", "Player 370",
                "Player 371", "Player 372", "Player 373", "Player 374", "Player 375", "Player 376", "Player 377", "Player 378", "Player 379", "Player 380",
                "Player 381", "Player 382", "Player 383", "Player 384", "Player 385", "Player 386", "Player 387", "Player 388", "Player 389", "Player 390",
                "Player 391", "Player 392", "Player 393", "Player 394", "Player 395", "Player 396", "Player 397", "Player 398", "Player 399", "Player 400",
                "Player 401", "Player 402", "Player 403", "Player 404", "Player 405", "Player 406", "Player 407", "Player 408", "Player 409", "Player 410",
                "Player 411", "Player 412", "Player 413", "Player 414", "Player 415", "Player 416", "Player 417", "Player 418", "Player 419", "Player 420",
                "Player 421", "Player 422", "Player 423", "Player 424", "Player 425", "Player 426", "Player 427", "Player 428", "Player 429", "Player 430",
                "Player 431", "Player 432", "Player 433", "Player 434", "Player 435", "Player 436", "Player 437", "Player 438", "Player 439", "Player 440",
                "Player 441", "Player 442", "Player 443", "Player 444", "Player 445", "Player 446", "Player 447", "Player 448", "Player 449", "Player 450",
                "Player 451", "Player 452", "Player 453", "Player 454", "Player 455", "Player 456", "Player 457", "Player 458", "Player 459", "Player 460",
                "Player 461", "Player 462", "Player 463", "Player 464", "Player 465", "Player 466", "Player 467", "Player 468", "Player 469", "Player 470",
                "Player 471", "Player 472", "Player 473", "Player 474", "Player 475", "Player 476", "Player 477", "Player 478", "Player 479", "Player 480",
                "Player 481", "Player 482", "Player 483", "Player 484", "Player 485", "Player 486", "Player 487", "Player 488", "Player 489", "Player 490",
                "Player 491", "Player 492", "Player 493", "Player 494", "Player 495", "Player 496", "Player 497", "Player 498", "Player 499", "Player 500",
                "Player 501"});
        }
    }

    /**
     * These static accessors give code holding a fragment reference read and write access to its
     * private score state.
     */
    public static final int getSelectedId(CardGameActivity fragment) {
        return fragment.selectedId;
    }
    public static final void setSelectedId(CardGameActivity fragment, int selectedId) {
        fragment.selectedId = selectedId;
    }

    public static final int getFirstPlayerTotal(CardGameActivity fragment) {
        return fragment.firstPlayerTotal;
    }
    public static final void setFirstPlayerTotal(CardGameActivity fragment, int firstPlayerTotal) {
        fragment.firstPlayerTotal = firstPlayerTotal;
    }

    public static final int getSecondPlayerTotal(CardGameActivity fragment) {
        return fragment.secondPlayerTotal;
    }
    public static final void setSecondPlayerTotal(CardGameActivity fragment, int secondPlayerTotal) {
        fragment.secondPlayerTotal = secondPlayerTotal;
    }

    public static final int getThirdPlayerTotal(CardGameActivity fragment) {
        return fragment.thirdPlayerTotal;
    }
    public static final void setThirdPlayerTotal(CardGameActivity fragment, int thirdPlayerTotal) {
        fragment.thirdPlayerTotal = thirdPlayerTotal;
    }

    public static final String getTag(CardGameActivity fragment) {
        return fragment.tag;
    }

    /**
     * The list is raw-typed here, so the setter accepts any list without checking its element
     * type.
     */
    public static final List getGameScores(CardGameActivity fragment) {
        return fragment.gameScores;
    }
    public static final void setGameScores(CardGameActivity fragment, List gameScores) {
        fragment.gameScores = gameScores;
    }

    public static final ScoreAdapter getAdapter(CardGameActivity fragment) {
        return fragment.adapter;
    }

    /**
     * Created lazily by findCachedView and emptied, not discarded, by clearViewCache.
     */
    private  HashMap viewCache;

    /**
     * Looks a view up by id once and then answers from the cache; returns null while the fragment
     * has no view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Nothing is cached in this case, so a later call after the view exists performs a
            // real lookup.
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                // A null result from findViewById is stored too, but get then returns null for it,
                // so that id is looked up again on the next call.
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }
    /**
     * Exit path used directly and by a confirmed exit: in the nonzero case it adds the next
     * fragment, then it always closes this dialog.
     */
    public @Override void onCacheReady() {
        super.onCacheReady();
        if (this.hasNonZeroScore) {
            // Unlike onClick, nothing is popped from the back stack before the add here.
            this.getCacheManager().addToContainer(new MinusGameFragment());
        }

        this.dismiss();
    }

    /**
     * Asked on back: yes leaves the screen as onCacheReady does, no keeps it.
     */
    public void showExitConfirmation() {
        // Only the positive button runs onCacheReady; the negative button has no listener, so it
        // just closes the alert and leaves this dialog open.
        new AlertDialog.Builder(this.getActivity())
            .setMessage(R.string.exit_question)
            .setPositiveButton(R.string.yes, (dialog, which) -> this.onCacheReady())
            .setNegativeButton(R.string.no, null)
            .show();
    }

    public @Override
    int getLayoutId() {
        return R.layout.fragment_game_result;
    }

    /**
     * Safe to call before any lookup, since the cache may still be null.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog needs the hosting activity as its context; with no activity, throwNpe throws
        // and the null return is never reached.
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = (Context) activity;
            int theme = this.getTheme();
            // The dialog is built with this fragment and its theme.
            return new GameExitDialog(this, context, theme);
        } else {
            Intrinsics.throwNpe();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // A null view makes throwNpe throw before getId would be called.
        if (v == null) {
            Intrinsics.throwNpe();
        }

        // Only the next button is handled; clicks from other views are ignored.
        if (v.getId() == R.id.iv_next) {
            if (this.hasNonZeroScore) {
                // The pop runs before the add, so the newly added fragment is not what the
                // immediate pop removes.
                this.getCacheManager().popBackStackImmediate();
                this.getCacheManager().addToContainer(new MinusGameFragment());
            }

            // The dialog is dismissed for both zero and nonzero scores, after any fragment change
            // above.
            this.dismiss();
        }
    }

    /**
     * Public no-argument constructor, also used by newInstance, which then sets the arguments.
     */
    public CardGameActivity() {
    }

}
