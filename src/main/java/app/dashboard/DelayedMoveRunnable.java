/*
 * Second step of HideCardAnimation: calls animateCardToTarget with the values that task stored,
 * with the index reduced by one.
 */
package app.dashboard;

final class DelayedMoveRunnable implements Runnable {

    final HideCardAnimation params;

    DelayedMoveRunnable(HideCardAnimation hideCardAnimation) {
        this.params = hideCardAnimation;
    }

    @Override
    public final void run() {
        MinusGameFragment.animateCardToTarget(this.params.owner, this.params.index - 1, this.params.cardView, this.params.startX, this.params.startY, this.params.faceUp, this.params.rowIndex, this.params.colIndex, this.params.pileIndex);
    }
}
