/*
 * Robolectric tests of GamePrefs on emptied preferences. They check the defaults returned when
 * nothing is stored, and that setting a group id stores it and draws two different opponent name
 * indices.
 */
package game.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.SettingsFragment;
import teen.card.game.TestSetup;

@RunWith(RobolectricTestRunner.class)
public class GamePrefsTest {
    private final GamePrefs.Companion prefs = GamePrefs.companion;

    @Before
    public void setUp() {
        TestSetup.freshApp();
    }

    @Test
    public void defaultsWhenNothingIsStored() {
        assertEquals(0, prefs.getGroupId());
        assertEquals(SettingsFragment.HANDSPEED.INSTANCE.getNormalDelay(), prefs.getHandSpeed());
        assertEquals(2, prefs.getHumanBidRank());
        assertEquals(1, prefs.getSound());
        assertEquals(30, prefs.getTargetScore());
        // The opponent name indices default to 30 and 31.
        assertEquals(30, prefs.getSecondPlayerNameIndex());
        assertEquals(31, prefs.getThirdPlayerNameIndex());
    }

    @Test
    public void groupIdChangeDrawsTwoDifferentOpponentScores() {
        // 200 group ids are tried to cover many draws. Each must give unequal indices, the second
        // between 1 and 500 and the third between 1 and 501.
        for (int id = 1; id <= 200; id++) {
            prefs.setGroupId(id);
            assertEquals(id, prefs.getGroupId());
            int second = prefs.getSecondPlayerNameIndex();
            int third = prefs.getThirdPlayerNameIndex();
            assertNotEquals(second, third);
            assertTrue(second >= 1 && second <= 500 && third >= 1 && third <= 501);
        }
    }
}
