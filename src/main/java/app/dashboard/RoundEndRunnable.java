/*
 * Posted task that settles a trick while the fragment has a context: it plays a win or loss sound,
 * calls collectTrick, records the hand in the game info and clears the hand. It then adds a point
 * to the winner and updates that player's score label. If the winner still holds cards, play
 * continues from that player. Otherwise the human's bid rank in GamePrefs is advanced and a
 * CardGameActivity fragment is shown, holding a HandStats with every player's score and bid rank.
 */
package app.dashboard;

import kotlin.UninitializedPropertyAccessException;
import android.widget.TextView;

import java.util.List;

import app.util.DebugLog;
import game.settings.GamePrefs;
import teen.card.game.R;
import teen.card.game.ViewIds;
import teen.card.game.cards.Hand;
import teen.card.game.cards.HandStats;
import teen.card.game.cards.TeenPlayer;
import teen.card.game.sound.CardSlidePlayer;
import teen.card.game.sound.CardValueMapper;

final class RoundEndRunnable implements Runnable {
    final Hand hand;
    final MinusGameFragment owner;

    RoundEndRunnable(MinusGameFragment minusGameFragment, Hand hand) {
        this.owner = minusGameFragment;
        this.hand = hand;
    }

    @Override
    public final void run() {
        // A detached fragment has a null context, and then the whole task is skipped, scoring
        // included.
        if (this.owner.getContext() != null) {
            TextView textView;
            boolean roundOver;
            // A value of 0 means the first player; otherwise it is matched against the player ids
            // of players 1 and 2. A value that matches none of them scores nobody and leaves
            // roundOver false.
            int winnerValue = this.hand.winnerValue();
            // Only a trick won by the first player gets the hand-win sound; a trick won by either
            // other player plays the loss sound.
            if (winnerValue == 0) {
                new CardSlidePlayer(this.owner.getContext(), R.raw.hand_win).play();
            } else {
                new CardSlidePlayer(this.owner.getContext(), R.raw.lost_last_sound).play();
            }
            // An UninitializedPropertyAccessException thrown while collecting the trick is only logged, and the scoring below still
            // runs.
            try {
                MinusGameFragment.collectTrick(this.owner, MinusGameFragment.getClickedCard(this.owner), MinusGameFragment.Companion.getSecondPlayerCard(), MinusGameFragment.Companion.getThirdPlayerCard(), winnerValue);
            } catch (UninitializedPropertyAccessException e) {
                DebugLog.logError(MinusGameFragment.getLogTag(this.owner), e.getLocalizedMessage());
            }
            // addHand receives the hand before it is cleared on the next line.
            this.owner.getGameInfo().addHand(this.hand);
            this.hand.clear();
            // Credit the trick to its winner; the round ends once the winner has no cards left.
            if (winnerValue == 0) {
                TeenPlayer teenPlayer = (TeenPlayer) this.owner.getPlayers().get(0);
                teenPlayer.setScore(teenPlayer.getScore() + 1);
                // With cards left, all of the human's remaining cards go to
                // highlightPlayableCards; with none left, the round is over.
                if (((TeenPlayer) this.owner.getPlayers().get(0)).getCards().size() > 0) {
                    List cards = ((TeenPlayer) this.owner.getPlayers().get(0)).getCards();
                    MinusGameFragment.highlightPlayableCards(this.owner, cards);
                    roundOver = false;
                } else {
                    roundOver = true;
                }
                textView = (TextView) this.owner.findView(ViewIds.tv_human_player_scored);
                // The label shows the new score as plain digits, so a score of 2 that rises to 3
                // reads "3".
                textView.setText(String.valueOf(this.owner.getPlayers().get(0).getScore()));
            } else if (winnerValue == ((TeenPlayer) this.owner.getPlayers().get(1)).getPlayerId()) {
                TeenPlayer teenPlayer = (TeenPlayer) this.owner.getPlayers().get(1);
                teenPlayer.setScore(teenPlayer.getScore() + 1);
                if (((TeenPlayer) this.owner.getPlayers().get(1)).getCards().size() > 0) {
                    // Play continues from the second player through scheduleThreeStepReveal; the
                    // third player's branch below uses scheduleTwoStepReveal instead.
                    MinusGameFragment.scheduleThreeStepReveal(this.owner);
                    roundOver = false;
                } else {
                    roundOver = true;
                }
                textView = (TextView) this.owner.findView(ViewIds.tv_second_player_scored);
                textView.setText(String.valueOf(this.owner.getPlayers().get(1).getScore()));
            } else if (winnerValue == ((TeenPlayer) this.owner.getPlayers().get(2)).getPlayerId()) {
                TeenPlayer teenPlayer = (TeenPlayer) this.owner.getPlayers().get(2);
                teenPlayer.setScore(teenPlayer.getScore() + 1);
                if (((TeenPlayer) this.owner.getPlayers().get(2)).getCards().size() > 0) {
                    MinusGameFragment.scheduleTwoStepReveal(this.owner);
                    roundOver = false;
                } else {
                    roundOver = true;
                }
                textView = (TextView) this.owner.findView(ViewIds.tv_third_player_scored);
                textView.setText(String.valueOf(this.owner.getPlayers().get(2).getScore()));
            } else {
                // An unmatched winner value updates no label and never ends the round.
                roundOver = false;
            }
            if (roundOver) {
                GamePrefs.Companion companion = GamePrefs.companion;
                // The human's target turns to the next one before the result screen opens.
                companion.setHumanBidRank(CardValueMapper.mapValue(companion.getHumanBidRank()));
                // The HandStats arguments are the GamePrefs group id, then the score and bid rank
                // of players 0, 1 and 2 in that order, followed by 0, 128 and null.
                HandStats handStats = new HandStats(GamePrefs.companion.getGroupId(), this.owner.getPlayers().get(0).getScore(), this.owner.getPlayers().get(0).getBidRank(), this.owner.getPlayers().get(1).getScore(), this.owner.getPlayers().get(1).getBidRank(), this.owner.getPlayers().get(2).getScore(), this.owner.getPlayers().get(2).getBidRank(), 0, 128, null);
                // The result screen is shown under the fragment tag from
                // CardGameActivity.CONSTANTS.
                this.owner.getCacheManager().showFragment(CardGameActivity.companion.newInstance(handStats), CardGameActivity.CONSTANTS.instance.getFragmentTag());
            }
        }
    }
}
