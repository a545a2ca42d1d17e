package app.doctor.core.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.core.PopupDialog;

/**
 * The share panel: the given view shown across the bottom of the screen.
 */
public class ShareDialog extends PopupDialog {

    public ShareDialog(Context context, View contentView, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context, contentView, cancelable, cancelOnTouchOutside);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
