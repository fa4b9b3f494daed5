/*
 * Binds a HandStats to the score table's INSERT OR REPLACE statement so ScoreDao_Impl can write
 * rows.
 */
package cards.minus.database;

import android.arch.persistence.db.SupportSQLiteStatement;

import android.arch.persistence.room.EntityInsertionAdapter;

import android.arch.persistence.room.RoomDatabase;

import teen.card.game.cards.HandStats;

class ScoreInsertAdapter
  extends EntityInsertionAdapter<HandStats>
{
  final ScoreDao_Impl dao;
  
  ScoreInsertAdapter(ScoreDao_Impl paramScoreDao_Impl, RoomDatabase paramRoomDatabase)
  {
    super(paramRoomDatabase);
    dao = paramScoreDao_Impl;
  }
  
  @Override
  public void bind(SupportSQLiteStatement stmt, HandStats value)
  {
    // Binds by position to the column order in the INSERT below.
    stmt.bindLong(1, value.getGameGroupId());
    stmt.bindLong(2, value.getFirstPlayerScore());
    stmt.bindLong(3, value.getFirstPlayerTargetScore());
    stmt.bindLong(4, value.getSecondPlayerScore());
    stmt.bindLong(5, value.getSecondPlayerTargetScore());
    stmt.bindLong(6, value.getThirdPlayerScore());
    stmt.bindLong(7, value.getThirdPlayerTargetScore());
    // Bound last to match the trailing nullif placeholder.
    stmt.bindLong(8, value.getId());
  }
  
  @Override
  public String createQuery()
  {
    // nullif(?, 0) turns an id of 0 into NULL, so a fresh HandStats with id 0 gets the next
    // AUTOINCREMENT id, while a nonzero id such as 5 replaces the existing row 5 through OR
    // REPLACE.
    return "INSERT OR REPLACE INTO `score`(`gameGroupId`,`firstPlayerScore`,`firstPlayerTargetScore`,`secondPlayerScore`,`secondPlayerTargetScore`,`thirdPlayerScore`,`thirdPlayerTargetScore`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
  }
}
