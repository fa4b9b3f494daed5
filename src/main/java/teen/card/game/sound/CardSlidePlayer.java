/*
 * Creates a fresh MediaPlayer for every play call and lets it free itself when the sound ends.
 */
package teen.card.game.sound;

import android.content.Context;
import android.media.MediaPlayer;

import game.settings.GamePrefs;

/**
 * Plays one raw sound once, while the sound setting (GamePrefs sound) is on.
 */
public final class CardSlidePlayer {
    private final Context context;
    private final int rawId;

    public CardSlidePlayer(Context context, int rawId) {
        this.context = context;
        this.rawId = rawId;
    }

    public void play() {
        // Only the value 1 counts as on; any other stored value, not just 0, keeps the game
        // silent.
        if (GamePrefs.companion.getSound() != 1) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // create gives null when the sound cannot be opened; the game goes on without it.
        if (player != null) {
            // Each call gets its own player, released on completion, so overlapping calls play
            // together without sharing state.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
