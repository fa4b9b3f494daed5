/*
 * Click listener that shows a CardGameActivity fragment built from a HandStats with the GamePrefs
 * group id, all six scores and bid ranks set to 0, then 0, 254 and null.
 */
package app.dashboard;

import android.view.View;

import game.settings.GamePrefs;
import teen.card.game.cards.HandStats;

final class StartGameClickListener implements View.OnClickListener {
    final MinusGameFragment owner;

    StartGameClickListener(MinusGameFragment minusGameFragment) {
        this.owner = minusGameFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getCacheManager().showFragment(CardGameActivity.companion.newInstance(new HandStats(GamePrefs.companion.getGroupId(), 0, 0, 0, 0, 0, 0, 0, 254, null)), CardGameActivity.CONSTANTS.instance.getFragmentTag());
    }
}
