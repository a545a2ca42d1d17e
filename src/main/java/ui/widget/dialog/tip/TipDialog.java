/*
 * Wraps MyAlertDialog in a chainable builder. Each setter passes its value on to the wrapped
 * dialog and returns this, and show displays it.
 */
package ui.widget.dialog.tip;

import android.content.Context;
import android.view.View;

import com.hb.dialog.myDialog.MyAlertDialog;

/**
 * A title, a message and confirm/cancel buttons, shown through MyAlertDialog; a button runs its
 * listener and closes the dialog.
 */
public class TipDialog {

    private final MyAlertDialog dialog;

    public TipDialog(Context context) {
        // One dialog is created per TipDialog and all later calls configure it.
        dialog = new MyAlertDialog(context);
    }

    /**
     * Runs the wrapped dialog's builder and returns this. It begins a chain such as new
     * TipDialog(ctx).init().setTitle(t).setMessage(m).show().
     */
    public TipDialog init() {
        dialog.builder();
        return this;
    }

    public TipDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public TipDialog setMessage(String message) {
        dialog.setMsg(message);
        return this;
    }

    public TipDialog setPositiveButton(String text, View.OnClickListener listener) {
        dialog.setPositiveButton(text, listener);
        return this;
    }

    public TipDialog setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
