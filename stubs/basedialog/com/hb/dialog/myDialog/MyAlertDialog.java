// Stands in for MyAlertDialog of HanHuoBin BaseDialog (com.hb.dialog.myDialog, not served here): an alert
// with a title, a message and up to two buttons; a button runs its listener and closes the dialog.
// Built on android.app.AlertDialog (POSITIVE/NEGATIVE buttons).
package com.hb.dialog.myDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MyAlertDialog {

    private final Context context;
    private AlertDialog dialog;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    /** Makes the dialog; call it before the setters. */
    public MyAlertDialog builder() {
        dialog = new AlertDialog.Builder(context).create();
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return button(DialogInterface.BUTTON_POSITIVE, text, listener);
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return button(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    // The AlertDialog closes itself after the listener ran; the listener gets the tapped button.
    private MyAlertDialog button(int which, String text, View.OnClickListener listener) {
        dialog.setButton(which, text, (d, w) -> listener.onClick(dialog.getButton(w)));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
