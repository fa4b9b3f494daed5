package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    /**
     * Subclasses hand on the context that the dialog shows in.
     */
    protected BaseDialog(Context context){
        super(context);
    }
}
