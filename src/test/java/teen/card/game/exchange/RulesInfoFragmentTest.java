/*
 * Robolectric test that the instructions control on the dashboard puts RulesInfoFragment into
 * fl_container, showing the rules text. Back then pops it, so the back stack is empty and the
 * dashboard shows again.
 */
package teen.card.game.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.DashboardFragment;
import teen.card.game.MainActivity;
import teen.card.game.R;
import teen.card.game.TestSetup;

@RunWith(RobolectricTestRunner.class)
public class RulesInfoFragmentTest {
    @Before
    public void setUp() {
        TestSetup.freshApp();
    }

    @Test
    public void rulesOpenFromTheDashboardAndBackCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        activity.findViewById(R.id.iv_instructions).performClick();
        // Running the looper completes the fragment transaction that the click started.
        shadowOf(Looper.getMainLooper()).idle();

        RulesInfoFragment rules = (RulesInfoFragment) fm.findFragmentById(R.id.fl_container);
        // The rules text is the first child of the fragment's root view group.
        TextView text = (TextView) ((ViewGroup) rules.getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.rules_text), text.getText().toString());
        assertTrue(text.isShown());

        // Back pops the back stack entry the rules screen was added with.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fm.getBackStackEntryCount());
        assertTrue(fm.findFragmentById(R.id.fl_container) instanceof DashboardFragment);
        assertTrue(activity.findViewById(R.id.iv_instructions).isShown());
    }
}
