package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that shows the given view as its whole content.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, View contentView, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
