/*
 * Posted task that hides a card view and then posts a DelayedMoveRunnable after twice the
 * GamePrefs hand speed. The fields hold the index, start position, face-up flag and row, column
 * and pile indices for that next step.
 */
package app.dashboard;

import android.widget.ImageView;

import game.settings.GamePrefs;

final class HideCardAnimation implements Runnable {

    final ImageView cardView;

    final MinusGameFragment owner;

    HideCardAnimation(MinusGameFragment minusGameFragment, ImageView imageView, int i, float f, float f2, boolean z, int i2, int i3, int i4) {
        this.owner = minusGameFragment;
        this.cardView = imageView;
        this.index = i;
        this.startX = f;
        this.startY = f2;
        this.faceUp = z;
        this.rowIndex = i2;
        this.colIndex = i3;
        this.pileIndex = i4;
    }

    final int index;

    final float startX;

    final float startY;

    final boolean faceUp;

    final int rowIndex;

    final int colIndex;

    final int pileIndex;

    @Override
    public final void run() {
        // 4 is View.INVISIBLE: the view stops drawing but keeps its place in the layout.
        this.cardView.setVisibility(4);
        MinusGameFragment.getHandler(this.owner).postDelayed(new DelayedMoveRunnable(this), GamePrefs.companion.getHandSpeed() * 2);
    }
}
