/*
 * Forwards a dialog button click to the dialog's selected listener, passing the alert dialog, the
 * clicked button and the builder's current checkbox state.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import android.content.DialogInterface

internal  class BuilderDialogClickListener(private val builder : SecurityAlertDialog.Builder): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (builder.dialog.getSelectedListener() != null) {
            val selectedListener = builder.dialog.getSelectedListener()
            selectedListener?.onSelected(builder.dialog.getAlertDialog(),which,builder.isChecked())
        }
    }
}
