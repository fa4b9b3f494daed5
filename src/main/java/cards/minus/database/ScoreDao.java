/*
 * Score-table access: insert one HandStats row, fetch a group's newest row, or all its rows.
 */
package cards.minus.database;

import java.util.List;

import teen.card.game.cards.HandStats;

public abstract interface ScoreDao
{
  public abstract HandStats getLatestScore(int paramInt);
  
  public abstract List<HandStats> getScores(int paramInt);
  
  public abstract void insert(HandStats paramHandStats);
}
