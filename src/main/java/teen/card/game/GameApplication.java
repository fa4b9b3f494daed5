/*
 * Runs once per process when Android creates the application, before any activity starts. It
 * passes the application context to the resource helper, GamePrefs and the game database, and
 * registers one Gson instance as the shared provider.
 */
package teen.card.game;

import android.app.Application;

import com.google.gson.Gson;

import app.util.ProviderHolder;
import app.util.ResourceHelper;
import cards.minus.database.GameDatabase;
import game.settings.GamePrefs;

/**
 * Sets up the shared helpers that the screens read before any of them opens.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ResourceHelper.init(this);
        GamePrefs.companion.init(this);
        GameDatabase.Companion.init(this);
        ProviderHolder.setProvider(new Gson());
    }
}
