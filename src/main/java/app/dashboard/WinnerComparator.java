package app.dashboard;

import java.util.Comparator;

/* Orders winners by their score. */
public final class WinnerComparator<T> implements Comparator<T> {

    final RankingCoroutine owner;

    public WinnerComparator(RankingCoroutine rankingCoroutine) {
        this.owner = rankingCoroutine;
    }

    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to CardGameActivity.Winner, so comparing any other type throws
        // ClassCastException.
        return f.b.a_2.a(Integer.valueOf(CardGameActivity.winnerScoreOf(this.owner.parent.screen, (CardGameActivity.Winner) t)), Integer.valueOf(CardGameActivity.winnerScoreOf(this.owner.parent.screen, (CardGameActivity.Winner) t2)));
    }
}
