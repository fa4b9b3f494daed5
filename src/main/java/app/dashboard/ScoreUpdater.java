package app.dashboard;

import android.media.MediaPlayer;
import android.widget.TextView;

import teen.card.game.R;
import teen.card.game.ViewIds;

/**
 * Runnable that plays the end sound, then refreshes the score list and the three total-score
 * labels on the owning screen.
 */
final class ScoreUpdater implements Runnable {

    final ScoreUpdateCoroutine owner;

    ScoreUpdater(ScoreUpdateCoroutine scoreUpdateCoroutine) {
        this.owner = scoreUpdateCoroutine;
    }

    @Override
    public final void run() {
        // A selected id of 0 plays the win sound, -1 plays nothing, and any other value plays the
        // loss sound. Each player is released once its sound has played.
        if (CardGameActivity.getSelectedId(this.owner.screen) == 0) {
            MediaPlayer winSound = MediaPlayer.create(this.owner.screen.getContext(), R.raw.game_win);
            winSound.setOnCompletionListener(MediaPlayer::release);
            winSound.start();
        } else if (CardGameActivity.getSelectedId(this.owner.screen) != -1) {
            MediaPlayer lostSound = MediaPlayer.create(this.owner.screen.getContext(), R.raw.lost_last_sound);
            lostSound.setOnCompletionListener(MediaPlayer::release);
            lostSound.start();
        }
        // The empty-history label is shown only when the group has no stored round;
        // nothing here hides it again.
        if (CardGameActivity.getGameScores(this.owner.screen).isEmpty()) {
            TextView textView = (TextView) this.owner.screen.findCachedView(ViewIds.tv_no_games_yet);
            textView.setVisibility(0);
        }
        CardGameActivity.getAdapter(this.owner.screen).setScores(CardGameActivity.getGameScores(this.owner.screen));
        TextView textView2 = (TextView) this.owner.screen.findCachedView(ViewIds.tv_first_player_total_score);
        textView2.setText(this.owner.screen.getString(R.string.player_total_score, CardGameActivity.getFirstPlayerTotal(this.owner.screen)));
        TextView textView3 = (TextView) this.owner.screen.findCachedView(ViewIds.tv_second_player_total_score);
        textView3.setText(this.owner.screen.getString(R.string.player_total_score, CardGameActivity.getSecondPlayerTotal(this.owner.screen)));
        TextView textView4 = (TextView) this.owner.screen.findCachedView(ViewIds.tv_third_player_total_score);
        textView4.setText(this.owner.screen.getString(R.string.player_total_score, CardGameActivity.getThirdPlayerTotal(this.owner.screen)));
    }
}
