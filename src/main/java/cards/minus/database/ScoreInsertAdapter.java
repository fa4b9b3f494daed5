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
  public void bind(SupportSQLiteStatement paramSupportSQLiteStatement, HandStats paramHandStats)
  {
    // Binds by position to the column order in the INSERT below.
    paramSupportSQLiteStatement.bindLong(1, paramHandStats.getGameGroupId());
    paramSupportSQLiteStatement.bindLong(2, paramHandStats.getFirstPlayerScore());
    paramSupportSQLiteStatement.bindLong(3, paramHandStats.getFirstPlayerTargetScore());
    paramSupportSQLiteStatement.bindLong(4, paramHandStats.getSecondPlayerScore());
    paramSupportSQLiteStatement.bindLong(5, paramHandStats.getSecondPlayerTargetScore());
    paramSupportSQLiteStatement.bindLong(6, paramHandStats.getThirdPlayerScore());
    paramSupportSQLiteStatement.bindLong(7, paramHandStats.getThirdPlayerTargetScore());
    paramSupportSQLiteStatement.bindLong(8, paramHandStats.getId());
  }
  
  @Override
  public String createQuery()
  {
    // nullif turns an id of 0 into NULL, so SQLite assigns a new autoincrement id. Any other id
    // replaces the existing row with that id.
    return "INSERT OR REPLACE INTO `score`(`gameGroupId`,`firstPlayerScore`,`firstPlayerTargetScore`,`secondPlayerScore`,`secondPlayerTargetScore`,`thirdPlayerScore`,`thirdPlayerTargetScore`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
  }
}
