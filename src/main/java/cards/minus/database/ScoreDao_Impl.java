/*
 * Runs the score table's queries and insert for ScoreDao against the shared RoomDatabase. Each
 * read acquires a pooled RoomSQLiteQuery, binds the group id, looks up every column index once,
 * and maps rows field by field into new HandStats objects. The cursor is closed and the query
 * released in finally on every path. Inserts go through ScoreInsertAdapter inside a transaction.
 */
package cards.minus.database;

import android.arch.persistence.room.EntityInsertionAdapter;

import android.arch.persistence.room.RoomDatabase;

import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import teen.card.game.cards.HandStats;

public class ScoreDao_Impl
  implements ScoreDao
{
  private final RoomDatabase __db;
  /**
   * Holds the INSERT OR REPLACE logic; built once per DAO over the same database.
   */
  private final EntityInsertionAdapter __insertionAdapterOfScoreEntity;
  
  public ScoreDao_Impl(RoomDatabase paramRoomDatabase)
  {
    __db = paramRoomDatabase;
    __insertionAdapterOfScoreEntity = new ScoreInsertAdapter(this, paramRoomDatabase);
  }
  
  @Override
  public HandStats getLatestScore(int paramInt)
  {
    // Picks the row with the highest id in the group; since score ids are AUTOINCREMENT, that is
    // the most recently inserted one. The 1 is the number of bind arguments.
    RoomSQLiteQuery localRoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM score where gameGroupId = ? order by id desc limit 1", 1);
    localRoomSQLiteQuery.bindLong(1, paramInt);
    Object localObject = __db.query(localRoomSQLiteQuery);
    try
    {
      // Indices are looked up before the cursor moves; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column.
      int i = ((Cursor)localObject).getColumnIndexOrThrow("gameGroupId");
      int i2 = ((Cursor)localObject).getColumnIndexOrThrow("firstPlayerScore");
      int i3 = ((Cursor)localObject).getColumnIndexOrThrow("firstPlayerTargetScore");
      int i4 = ((Cursor)localObject).getColumnIndexOrThrow("secondPlayerScore");
      int i5 = ((Cursor)localObject).getColumnIndexOrThrow("secondPlayerTargetScore");
      int k = ((Cursor)localObject).getColumnIndexOrThrow("thirdPlayerScore");
      int n = ((Cursor)localObject).getColumnIndexOrThrow("thirdPlayerTargetScore");
      int j = ((Cursor)localObject).getColumnIndexOrThrow("id");
      // An empty result, with no row for this group, returns null, so callers must handle null.
      if (((Cursor)localObject).moveToFirst())
      {
        HandStats localHandStats = new HandStats();
        localHandStats.setGameGroupId(((Cursor)localObject).getInt(i));
        localHandStats.setFirstPlayerScore(((Cursor)localObject).getInt(i2));
        localHandStats.setFirstPlayerTargetScore(((Cursor)localObject).getInt(i3));
        localHandStats.setSecondPlayerScore(((Cursor)localObject).getInt(i4));
        localHandStats.setSecondPlayerTargetScore(((Cursor)localObject).getInt(i5));
        localHandStats.setThirdPlayerScore(((Cursor)localObject).getInt(k));
        localHandStats.setThirdPlayerTargetScore(((Cursor)localObject).getInt(n));
        localHandStats.setId(((Cursor)localObject).getInt(j));
        return localHandStats;
      }
      return null;
    }
    finally
    {
      ((Cursor)localObject).close();
      // Runs after the return value is computed and gives the query back to Room's pool; it must
      // not be used afterwards.
      localRoomSQLiteQuery.release();
    }
  }
  
  @Override
  public List<HandStats> getScores(int paramInt)
  {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns; callers needing
    // insertion order must sort by id.
    RoomSQLiteQuery localRoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM score where gameGroupId = ?", 1);
    localRoomSQLiteQuery.bindLong(1, paramInt);
    Object localObject = __db.query(localRoomSQLiteQuery);
    try
    {
      int i = ((Cursor)localObject).getColumnIndexOrThrow("gameGroupId");
      int i2 = ((Cursor)localObject).getColumnIndexOrThrow("firstPlayerScore");
      int i3 = ((Cursor)localObject).getColumnIndexOrThrow("firstPlayerTargetScore");
      int i4 = ((Cursor)localObject).getColumnIndexOrThrow("secondPlayerScore");
      int i5 = ((Cursor)localObject).getColumnIndexOrThrow("secondPlayerTargetScore");
      int k = ((Cursor)localObject).getColumnIndexOrThrow("thirdPlayerScore");
      int n = ((Cursor)localObject).getColumnIndexOrThrow("thirdPlayerTargetScore");
      int j = ((Cursor)localObject).getColumnIndexOrThrow("id");
      // Presized to the row count; a group with no rows yields an empty list, never null.
      ArrayList<HandStats> localArrayList = new ArrayList<>(((Cursor)localObject).getCount());
      while (((Cursor)localObject).moveToNext())
      {
        HandStats localHandStats = new HandStats();
        localHandStats.setGameGroupId(((Cursor)localObject).getInt(i));
        localHandStats.setFirstPlayerScore(((Cursor)localObject).getInt(i2));
        localHandStats.setFirstPlayerTargetScore(((Cursor)localObject).getInt(i3));
        localHandStats.setSecondPlayerScore(((Cursor)localObject).getInt(i4));
        localHandStats.setSecondPlayerTargetScore(((Cursor)localObject).getInt(i5));
        localHandStats.setThirdPlayerScore(((Cursor)localObject).getInt(k));
        localHandStats.setThirdPlayerTargetScore(((Cursor)localObject).getInt(n));
        localHandStats.setId(((Cursor)localObject).getInt(j));
        localArrayList.add(localHandStats);
      }
      return localArrayList;
    }
    finally
    {
      ((Cursor)localObject).close();
      localRoomSQLiteQuery.release();
    }
  }
  
  @Override
  public void insert(HandStats paramHandStats)
  {
    // The finally block always ends the transaction, even if insert throws; it is marked successful only after a successful
    // insert.
    __db.beginTransaction();
    try
    {
      // Binds the HandStats fields through ScoreInsertAdapter and runs its INSERT OR REPLACE.
      __insertionAdapterOfScoreEntity.insert(paramHandStats);
      __db.setTransactionSuccessful();
      return;
    }
    finally
    {
      __db.endTransaction();
    }
  }
}
