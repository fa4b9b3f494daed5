/*
 * Robolectric test of ScoreDao on an emptied database. Rows are kept per game group and listed in
 * insert order, and each is checked through a one-line text form. clearAllTables empties every
 * group.
 */
package cards.minus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import teen.card.game.TestSetup;
import teen.card.game.cards.HandStats;

@RunWith(RobolectricTestRunner.class)
public class ScoreDaoTest {
    private ScoreDao dao;

    @Before
    public void freshDatabase() {
        TestSetup.freshApp();
        dao = GameDatabase.getDbInstance().getScoreDao();
    }

    /**
     * Writes a row as group:score/target for the three players, followed by its id, for example
     * "0:1/2 3/5 6/3 #1".
     */
    private static String row(HandStats s) {
        return s.getGameGroupId() + ":" + s.getFirstPlayerScore() + "/" + s.getFirstPlayerTargetScore() + " " + s.getSecondPlayerScore() + "/" + s.getSecondPlayerTargetScore()
            + " " + s.getThirdPlayerScore() + "/" + s.getThirdPlayerTargetScore() + " #" + s.getId();
    }

    @Test
    public void scoresAreKeptByGroupAndTheLatestIsTheLastStored() {
        assertNull(dao.getLatestScore(0));
        assertTrue(dao.getScores(0).isEmpty());
        // The id 0 passed in is replaced by the database, so the three inserts get ids 1, 2 and 3
        // in order.
        dao.insert(new HandStats(0, 1, 2, 3, 5, 6, 3, 0));
        dao.insert(new HandStats(1, 4, 5, 0, 3, 6, 2, 0));
        dao.insert(new HandStats(0, 2, 3, 7, 2, 1, 5, 0));

        // Group 0 holds ids 1 and 3; the group 1 row stored between them is left out.
        List<HandStats> group = dao.getScores(0);
        assertEquals(2, group.size());
        assertEquals("0:1/2 3/5 6/3 #1", row(group.get(0)));
        assertEquals("0:2/3 7/2 1/5 #3", row(group.get(1)));
        // The latest row of a group is its last stored one, here #3 for group 0 and #2 for group
        // 1.
        assertEquals("0:2/3 7/2 1/5 #3", row(dao.getLatestScore(0)));
        assertEquals("1:4/5 0/3 6/2 #2", row(dao.getLatestScore(1)));
        assertEquals(1, dao.getScores(1).size());
        // A group with no rows gives null rather than an exception.
        assertNull(dao.getLatestScore(2));

        GameDatabase.getDbInstance().clearAllTables();
        assertTrue(dao.getScores(0).isEmpty());
        assertNull(dao.getLatestScore(1));
    }
}
