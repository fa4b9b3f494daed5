/*
 * Final step of RemoveCardViewRunnable: calls playCardToTable with the player, index and start
 * coordinates that task stored.
 */
package app.dashboard;

final class MoveCardRunnable implements Runnable {
    final RemoveCardViewRunnable params;

    MoveCardRunnable(RemoveCardViewRunnable removeCardViewRunnable) {
        this.params = removeCardViewRunnable;
    }

    @Override
    public final void run() {
        MinusGameFragment.playCardToTable(this.params.owner, this.params.player, this.params.index, this.params.startX, this.params.startY);
    }
}
