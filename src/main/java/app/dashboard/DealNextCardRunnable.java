package app.dashboard;

final class DealNextCardRunnable implements Runnable {
    final DealCardStartRunnable params;

    DealNextCardRunnable(DealCardStartRunnable dealCardStartRunnable) {
        this.params = dealCardStartRunnable;
    }

    @Override
    public final void run() {
        this.params.owner.getHumanCardViews().add(this.params.view);
        // Counts down: a count above 1 passes the next card with count - 1. At 1 or below, the
        // round resets once the human has ten card views again, so only the last chain starts play.
        if (this.params.count > 1) {
            MinusGameFragment.passCardToPlayer(this.params.owner, this.params.count - 1, this.params.player);
        } else if (this.params.owner.getHumanCardViews().size() == 10) {
            MinusGameFragment.resetRound(this.params.owner, true);
        }
    }
}
