/*
 * Saves one hand's score and recomputes the running totals of its game group off the main thread,
 * then hands the result to the screen's UI. `run` first does the database and totalling work on
 * the default dispatcher. If the leader's total passes the target score, it posts medal images to
 * the main thread and advances the stored group id. Only after that work finishes does it post a
 * `ScoreUpdater`. The totals live on `CardGameActivity` and are read and written through its
 * static accessors.
 */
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
    @JvmField val screen: CardGameActivity,
    private val playerScore: HandStats ) {

    /**
     * Suspends the caller until the background work is finished, so `ScoreUpdater` always sees the
     * stored row and the updated totals.
     */
    suspend fun run(scope: CoroutineScope){

        val job =  scope.launch(Dispatchers.Default) {
            // get game group id
            val lastId = GamePrefs.companion.groupId
            DebugLog.logInfo(CardGameActivity.getTag(screen), "id = $lastId")

            // update group id
            playerScore.gameGroupId = lastId

            // update score if not zero
            if (playerScore.firstPlayerTargetScore != 0) {
                // The score board (human target 0) stores nothing, but the group totals are still
                // recomputed below.
                GameDatabase.getDbInstance()!!.scoreDao.insert(playerScore)
            }
            // Loads every stored hand for this group, including the one just inserted, and keeps
            // the list on the screen.
            CardGameActivity.setGameScores(screen, GameDatabase.getDbInstance()!!.scoreDao.getScores(lastId))
            // Each hand's scores are added onto whatever totals the screen already holds; nothing
            // here resets them first.
            for (s in CardGameActivity.getGameScores(screen) as List<HandStats>) {
                CardGameActivity.setFirstPlayerTotal(screen, CardGameActivity.getFirstPlayerTotal(screen) + s.firstPlayerScore)
                CardGameActivity.setSecondPlayerTotal(screen, CardGameActivity.getSecondPlayerTotal(screen) + s.secondPlayerScore)
                CardGameActivity.setThirdPlayerTotal(screen, CardGameActivity.getThirdPlayerTotal(screen) + s.thirdPlayerScore)
            }
            // Each entry pairs a player's total with that player's image view and a fixed player
            // id (0, 1 or 2). The ids survive the sort, so the code can still tell who is at each
            // position.
            val winners = Arrays.asList(
                CardGameActivity.Winner(
                    CardGameActivity.getFirstPlayerTotal(screen),
                    screen.requireView().findViewById(ViewIds.iv_first_player),
                    0
                ),
                CardGameActivity.Winner(
                    CardGameActivity.getSecondPlayerTotal(screen),
                    screen.requireView().findViewById(ViewIds.iv_second_player),
                    1
                ),
                CardGameActivity.Winner(
                    CardGameActivity.getThirdPlayerTotal(screen),
                    screen.requireView().findViewById(ViewIds.iv_third_player),
                    2
                )
            )
            // After sorting, the code treats index 2 as the leader, 1 as runner-up and 0 as last.
            if (winners.size > 1) winners.sortWith(WinnerComparator(this@ScoreUpdateCoroutine))

            // the leading player passed the target score
            if (winners[2].score > GamePrefs.companion.targetScore) {
                // The comparison is strict: with a target of 30, a leader on 30 keeps playing and
                // a leader on 31 finishes the group.
                CardGameActivity.setSelectedId(screen, winners[2].playerId)
                MainThread.post { // views may only change on the main thread
                    // final winner

                    winners[2].imageView.setImageDrawable(
                        ResourceHelper.getInstance()
                            .getDrawable2(R.drawable.gold_medal)
                    )
                    winners[2].imageView.visibility = View.VISIBLE

                    // runner up
                    winners[1].imageView.setImageDrawable(
                        ResourceHelper.getInstance()
                            .getDrawable2(R.drawable.silver_medal)
                    )
                    winners[1].imageView.visibility = View.VISIBLE

                    // loser
                    winners[0].imageView.setImageDrawable(
                        ResourceHelper.getInstance()
                            .getDrawable2(R.drawable.bronze_medal)
                    )
                    winners[0].imageView.visibility = View.VISIBLE
                }

                // Starting a new group id means the next hand's scores are stored and totalled
                // separately from the finished game.
                GamePrefs.companion.groupId = GamePrefs.companion.groupId + 1
            }
        }
        // The medal post is queued from inside the job, so it is queued before this join returns.
        job.join()
        DebugLog.logInfo(CardGameActivity.getTag(screen), "run on ui thread")
        MainThread.post(ScoreUpdater(this))
    }
}
