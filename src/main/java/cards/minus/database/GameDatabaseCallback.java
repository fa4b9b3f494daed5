package cards.minus.database;

import a.a.b.a.SupportSQLiteDatabase;

import a.a.b.b.RoomDatabase;

import a.a.b.b.RoomOpenHelper;

import a.a.b.b.b.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class GameDatabaseCallback
  extends RoomOpenHelper.Delegate
{
  final GameDatabase_Impl database;
  
  GameDatabaseCallback(GameDatabase_Impl paramGameDatabase_Impl, int paramInt)
  {
    super(paramInt);
    database = paramGameDatabase_Impl;
  }
  
  @Override
  public void a(SupportSQLiteDatabase paramSupportSQLiteDatabase)
  {
    // IF NOT EXISTS lets this run against a file that already has the tables without failing.
    paramSupportSQLiteDatabase.a("CREATE TABLE IF NOT EXISTS `score` (`gameGroupId` INTEGER NOT NULL, `firstPlayerScore` INTEGER NOT NULL, `firstPlayerTargetScore` INTEGER NOT NULL, `secondPlayerScore` INTEGER NOT NULL, `secondPlayerTargetScore` INTEGER NOT NULL, `thirdPlayerScore` INTEGER NOT NULL, `thirdPlayerTargetScore` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    paramSupportSQLiteDatabase.a("CREATE TABLE IF NOT EXISTS `player_info` (`id` INTEGER NOT NULL, `gameName` TEXT NOT NULL, PRIMARY KEY(`id`))");
    paramSupportSQLiteDatabase.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on fixed id 42 keeps a single identity row however often this runs.
    paramSupportSQLiteDatabase.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23babe3116437e3509bd77b9ef9a3915\")");
  }
  
  /**
   * Drops both data tables; room_master_table is left in place.
   */
  @Override
  public void b(SupportSQLiteDatabase paramSupportSQLiteDatabase)
  {
    paramSupportSQLiteDatabase.a("DROP TABLE IF EXISTS `score`");
    paramSupportSQLiteDatabase.a("DROP TABLE IF EXISTS `player_info`");
  }
  
  @Override
  protected void c(SupportSQLiteDatabase paramSupportSQLiteDatabase)
  {
    // A null list skips the loop; each element is cast to RoomDatabase.Callback and called in list
    // order.
    if (database.f_3 != null)
    {
      int j = database.f_3.size();
      int i = 0;
      while (i < j)
      {
        ((RoomDatabase.Callback)database.f_3.get(i)).a(paramSupportSQLiteDatabase);
        i += 1;
      }
    }
  }
  
  @Override
  public void d(SupportSQLiteDatabase paramSupportSQLiteDatabase)
  {
    // The handle is stored before the other calls, so anything they trigger already sees it.
    database.a_3 = paramSupportSQLiteDatabase;
    database.a(paramSupportSQLiteDatabase);
    if (database.f_3 != null)
    {
      int j = database.f_3.size();
      int i = 0;
      while (i < j)
      {
        ((RoomDatabase.Callback)database.f_3.get(i)).b(paramSupportSQLiteDatabase);
        i += 1;
      }
    }
  }
  
  /**
   * Compares the live schema of both tables with the one built here and throws
   * IllegalStateException naming both on any difference. This must stay in step with the CREATE
   * statements above, or opening the database fails.
   */
  @Override
  protected void e(SupportSQLiteDatabase paramSupportSQLiteDatabase)
  {
    HashMap<String, TableInfo.Column> localHashMap = new HashMap<>(8);
    // Each column is declared NOT NULL (true). The last argument is the primary-key position,
    // where 0 means not part of the key.
    localHashMap.put("gameGroupId", new TableInfo.Column("gameGroupId", "INTEGER", true, 0));
    localHashMap.put("firstPlayerScore", new TableInfo.Column("firstPlayerScore", "INTEGER", true, 0));
    localHashMap.put("firstPlayerTargetScore", new TableInfo.Column("firstPlayerTargetScore", "INTEGER", true, 0));
    localHashMap.put("secondPlayerScore", new TableInfo.Column("secondPlayerScore", "INTEGER", true, 0));
    localHashMap.put("secondPlayerTargetScore", new TableInfo.Column("secondPlayerTargetScore", "INTEGER", true, 0));
    localHashMap.put("thirdPlayerScore", new TableInfo.Column("thirdPlayerScore", "INTEGER", true, 0));
    localHashMap.put("thirdPlayerTargetScore", new TableInfo.Column("thirdPlayerTargetScore", "INTEGER", true, 0));
    // id is the only key column of score, at position 1.
    localHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    HashSet<TableInfo.ForeignKey> localForeignKeys = new HashSet<>(0);
    HashSet<TableInfo.Index> localIndices = new HashSet<>(0);
    TableInfo localExpected = new TableInfo("score", localHashMap, localForeignKeys, localIndices);
    TableInfo localFound = TableInfo.a(paramSupportSQLiteDatabase, "score");
    if (!localExpected.equals(localFound))
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("Migration didn't properly handle score(teen.card.game.model.GameScore).\n Expected:\n");
      localStringBuilder.append(localExpected);
      localStringBuilder.append("\n");
      localStringBuilder.append(" Found:\n");
      localStringBuilder.append(localFound);
      throw new IllegalStateException(localStringBuilder.toString());
    }
    HashMap<String, TableInfo.Column> localHashMap1 = new HashMap<>(2);
    localHashMap1.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
    localHashMap1.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0));
    HashSet<TableInfo.ForeignKey> localForeignKeys1 = new HashSet<>(0);
    HashSet<TableInfo.Index> localIndices1 = new HashSet<>(0);
    TableInfo localExpected1 = new TableInfo("player_info", localHashMap1, localForeignKeys1, localIndices1);
    TableInfo localFound1 = TableInfo.a(paramSupportSQLiteDatabase, "player_info");
    if (!localExpected1.equals(localFound1))
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("Migration didn't properly handle player_info(teen.card.game.model.PlayerInfo).\n Expected:\n");
      localStringBuilder.append(localExpected1);
      localStringBuilder.append("\n");
      localStringBuilder.append(" Found:\n");
      localStringBuilder.append(localFound1);
      throw new IllegalStateException(localStringBuilder.toString());
    }
  }
}
