package app.dashboard

import android.view.View
import app.util.DebugLog
import app.util.ResourceHelper
import cards.minus.database.GameDatabase
import game.settings.GamePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import teen.card.game.R
import teen.card.game.ViewIds
import teen.card.game.cards.HandStats
import teen.card.game.sound.MainThread
import java.util.Arrays

/**
 * Saves the hand score and totals the scores of the
 * game group in a background coroutine, then posts
 * the result update to the main thread.
 */

class ScoreUpdateCoroutine(
    private val screen: GameResultFragment,
    private val playerScore: HandStats ) {

    /**
     * Runs the database work on Dispatchers.Default and waits for it to finish. Only then does it
     * post ScoreUpdater to the main thread, so the update sees the finished totals.
     */
    suspend fun run(scope: CoroutineScope){

        val job =  scope.launch(Dispatchers.Default) {
            // get game group id
            val lastId = GamePrefs.groupId
            // Scores are grouped by GamePrefs.groupId, and this id is reused for every hand until
            // someone wins.
            DebugLog.logInfo(GameResultFragment.TAG, "id = $lastId")

            // update group id
            playerScore.points = lastId

            // update score if not zero
            if (playerScore.tricks != 0) {
                // A hand with zero tricks is never stored, but the group totals are still
                // recomputed below.
                GameDatabase.getInstance()!!.scoreDao.insert(playerScore)
            }
            screen.setGameScores(GameDatabase.getInstance()!!.scoreDao.getScoresByGroup(lastId))
            // Totals are added to the screen's current values. For example, stored tricks of 5 and
            // 7 raise the first total by 12 over whatever it held before.
            for (s in screen.getGameScores()) {
                screen.setFirstPlayerId(screen.getFirstPlayerId() + s.tricks)
                screen.setSecondPlayerId(screen.getSecondPlayerId() + s.seat)
                screen.setThirdPlayerId(screen.getThirdPlayerId() + s.winScore)
            }
            // The third argument keeps each entry's seat index, 0 to 2, after sorting.
            // Arrays.asList returns a fixed-size list that can still be sorted in place.
            val winners = Arrays.asList(
                GameResultFragment.Winner(
                    screen.getFirstPlayerId(),
                    screen.requireView().findViewById(ViewIds.iv_first_player),
                    0
                ),
                GameResultFragment.Winner(
                    screen.getSecondPlayerId(),
                    screen.requireView().findViewById(ViewIds.iv_second_player),
                    1
                ),
                GameResultFragment.Winner(
                    screen.getThirdPlayerId(),
                    screen.requireView().findViewById(ViewIds.iv_third_player),
                    2
                )
            )
            // After sorting, index 2 is read as the leader and index 0 as the last place.
            if (winners.size > 1) winners.sortWith(WinnerComparator(this@ScoreUpdateCoroutine))

            // the leading player passed the target score
            if (winners[2].score > GamePrefs.targetScore) {
                // The comparison is strict, so a leader exactly at the target does not end the
                // game.
                screen.setSelectedId(winners[2].playerId)
                // final winner

                winners[2].imageView.setImageDrawable(
                    ResourceHelper.getInstance()
                        .getDrawable_(R.drawable.gold_medal)
                )
                winners[2].imageView.visibility = View.VISIBLE

                // runner up
                winners[1].imageView.setImageDrawable(
                    ResourceHelper.getInstance()
                        .getDrawable_(R.drawable.silver_medal)
                )
                winners[1].imageView.visibility = View.VISIBLE

                // loser
                winners[0].imageView.setImageDrawable(
                    ResourceHelper.getInstance()
                        .getDrawable_(R.drawable.bronze_medal)
                )
                winners[0].imageView.visibility = View.VISIBLE

                // The group id only advances when the game is decided, so the next hand starts a
                // new group of scores.
                GamePrefs.groupId = GamePrefs.groupId + 1
            }
        }
        job.join()
        DebugLog.logInfo(GameResultFragment.TAG, "run on ui thread")
        MainThread.post(ScoreUpdater(this))
    }
}
