/*
 * Shared test helpers: freshApp is meant to run first in each test, before any activity starts,
 * and idle(ms) advances the main looper's clock.
 */
package teen.card.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cards.minus.database.GameDatabase;
import game.settings.GamePrefs;

/**
 * The app's singletons outlive one Robolectric test: this points them at the current test's
 * application, with empty preferences and an empty database, and lets MediaPlayer.create open the
 * raw sounds.
 */
public final class TestSetup {
    private TestSetup() {
    }

    /**
     * The singletons are cleared before init, so that this test's application backs them rather
     * than an earlier test's. The application is returned for tests that read its
     * SharedPreferences directly.
     */
    public static Application freshApp() {
        Application app = RuntimeEnvironment.getApplication();
        GamePrefs.setInstance(null);
        GamePrefs.companion.init(app);
        GameDatabase.setDbInstance(null);
        GameDatabase.Companion.init(app);
        // Every data source gets a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        return app;
    }

    /** Runs the main looper's posted steps and view animations due within ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
