package cards.minus.database;

import a.a.b.a.SupportSQLiteStatement;

import a.a.b.b.EntityInsertionAdapter;

import a.a.b.b.RoomDatabase;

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
  public void a(SupportSQLiteStatement paramSupportSQLiteStatement, HandStats paramHandStats)
  {
    // Binds by position to the column order in the INSERT below: points go to gameGroupId, tricks
    // to firstPlayerScore, and so on through flags to id.
    paramSupportSQLiteStatement.a(1, paramHandStats.getPoints());
    paramSupportSQLiteStatement.a(2, paramHandStats.getTricks());
    paramSupportSQLiteStatement.a(3, paramHandStats.getBonus());
    paramSupportSQLiteStatement.a(4, paramHandStats.getSeat());
    paramSupportSQLiteStatement.a(5, paramHandStats.getPenalty());
    paramSupportSQLiteStatement.a(6, paramHandStats.getWinScore());
    paramSupportSQLiteStatement.a(7, paramHandStats.getRank());
    paramSupportSQLiteStatement.a(8, paramHandStats.getFlags());
  }
  
  @Override
  public String c()
  {
    // nullif turns an id of 0 into NULL, so SQLite assigns a new autoincrement id. Any other id
    // replaces the existing row with that id.
    return "INSERT OR REPLACE INTO `score`(`gameGroupId`,`firstPlayerScore`,`firstPlayerTargetScore`,`secondPlayerScore`,`secondPlayerTargetScore`,`thirdPlayerScore`,`thirdPlayerTargetScore`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
  }
}
