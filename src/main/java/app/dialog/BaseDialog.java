package app.dialog;

import android.app.Dialog;

public class BaseDialog extends Dialog {

    /**
     * Subclasses build with no arguments; the context handed to Dialog is null.
     */
    protected BaseDialog(){
        super(null);
    }
}
