/*
 * Robolectric test that launching MainActivity shows the dashboard: the play, multiplayer,
 * settings and instructions controls must exist, be shown and have click listeners. It does not
 * call TestSetup.freshApp.
 */
package teen.card.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheDashboardControls() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int id : new int[]{R.id.ll_play_game, R.id.ll_multiplayer, R.id.ll_settings, R.id.iv_instructions}) {
            View control = activity.findViewById(id);
            assertNotNull(control);
            assertTrue(control.isShown());
            assertTrue(control.hasOnClickListeners());
        }
    }
}
