/*
 * Comparator that casts both arguments to CardGameActivity.Winner and orders them by the value
 * winnerScore gives each one, lowest first. Any argument that is not a Winner makes the cast throw
 * ClassCastException.
 */
package app.dashboard;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/* Orders winners by their score. */
public final class WinnerComparator<T> implements Comparator<T> {

    final ScoreUpdateCoroutine owner;

    public WinnerComparator(ScoreUpdateCoroutine rankingCoroutine) {
        this.owner = rankingCoroutine;
    }

    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(CardGameActivity.winnerScore(this.owner.screen, (CardGameActivity.Winner) t), CardGameActivity.winnerScore(this.owner.screen, (CardGameActivity.Winner) t2));
    }
}
