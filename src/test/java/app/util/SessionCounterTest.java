/*
 * Robolectric test of SessionCounter after init with an application that has empty preferences.
 * isFirstSession is true only on the first call for each id, and every call, the first included,
 * adds one to a counter. That counter is stored under "numberOfSession" followed by the id, so
 * three calls for A give 3.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teen.card.game.TestSetup;

@RunWith(RobolectricTestRunner.class)
public class SessionCounterTest {
    @Test
    public void onlyTheFirstSessionOfEachIdIsFirst() {
        Application app = TestSetup.freshApp();
        SessionCounter.init(app);
        assertTrue(SessionCounter.isFirstSession("sessionTestA"));
        assertTrue(SessionCounter.isFirstSession("sessionTestB"));
        assertFalse(SessionCounter.isFirstSession("sessionTestA"));
        assertFalse(SessionCounter.isFirstSession("sessionTestA"));
        assertFalse(SessionCounter.isFirstSession("sessionTestB"));
        assertEquals(3, app.getSharedPreferences("teen.card.games", 0).getInt("numberOfSessionsessionTestA", 0));
    }
}
