/*
 * Closes the given PopupDialog whenever the view it is attached to is clicked.
 */
package com.jalvimex.doctor.activity

import android.view.View
import app.core.PopupDialog

class DialogCloseClickListener(private val dialog: PopupDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
