/*
 * Robolectric test of the settings screen opened from the dashboard. It checks the default choices
 * shown, that each tap on a radio button or the sound check box is stored in GamePrefs at once,
 * and that done returns to the dashboard. It also checks that reopening the screen shows the
 * stored choices.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import game.settings.GamePrefs;
import teen.card.game.MainActivity;
import teen.card.game.R;
import teen.card.game.TestSetup;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = TestSetup.freshApp();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Clicks a view of the activity, then runs the main looper's posted work, so any fragment
     * transaction the click starts is done before the next check.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void changesAreStoredShownAgainAndDoneReturnsToTheDashboard() {
        tap(R.id.ll_settings);
        assertTrue(checked(R.id.cb_sound));
        assertTrue(checked(R.id.rb_thirty));
        assertTrue(checked(R.id.rb_normal));
        // showing the stored values writes nothing back
        assertTrue(app.getSharedPreferences("teen.card.games", 0).getAll().isEmpty());

        // The test picks target 40, fast hand speed and sound off; sound is stored as 0 for off
        // and 1 for on.
        tap(R.id.rb_fourty);
        tap(R.id.rb_fast);
        tap(R.id.cb_sound);
        assertEquals(40, GamePrefs.companion.getTargetScore());
        assertEquals(SettingsFragment.HANDSPEED.INSTANCE.getFastDelay(), GamePrefs.companion.getHandSpeed());
        assertEquals(0, GamePrefs.companion.getSound());

        // After done, the settings views are gone, so findViewById for the check box returns null.
        tap(R.id.tv_done);
        assertNull(activity.findViewById(R.id.cb_sound));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof DashboardFragment);

        tap(R.id.ll_settings);
        assertFalse(checked(R.id.cb_sound));
        assertTrue(checked(R.id.rb_fourty));
        assertTrue(checked(R.id.rb_fast));

        // Changing each setting again, the other way, shows that values are written on every
        // change and not only the first.
        tap(R.id.rb_twenty);
        tap(R.id.rb_slow);
        tap(R.id.cb_sound);
        assertEquals(20, GamePrefs.companion.getTargetScore());
        assertEquals(SettingsFragment.HANDSPEED.INSTANCE.getSlowDelay(), GamePrefs.companion.getHandSpeed());
        assertEquals(1, GamePrefs.companion.getSound());
    }
}
