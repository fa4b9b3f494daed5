/*
 * Dialog that sends a back press to the owning CardGameActivity's showExitConfirmation and skips
 * the default Dialog handling.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;

public final class GameExitDialog extends Dialog {

    final CardGameActivity owner;

    GameExitDialog(CardGameActivity cardGameActivity, Context context, int i) {
        super(context, i);
        this.owner = cardGameActivity;
    }

    @Override
    public void onBackPressed() {
        this.owner.showExitConfirmation();
    }
}
