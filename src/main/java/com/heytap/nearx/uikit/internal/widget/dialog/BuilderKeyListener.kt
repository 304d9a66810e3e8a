/*
 * Reports a back-key press on the dialog to the selected listener as a negative-button choice with
 * the builder's checkbox state, without consuming the key.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import android.content.DialogInterface
import android.view.KeyEvent

internal  class BuilderKeyListener(private val builder : SecurityAlertDialog.Builder): DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key's down event is reported, so one press reports once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.getAction() == KeyEvent.ACTION_DOWN) {
                // Reports go out only while the alert dialog exists and is showing.
                if (builder.dialog.getAlertDialog() != null && builder.dialog.getAlertDialog()?.isShowing() as Boolean) {
                    if (builder.dialog.getSelectedListener() != null) {
                        var selectedListener = builder.dialog.getSelectedListener()
                        selectedListener?.onSelected(builder.dialog.getAlertDialog(), DialogInterface.BUTTON_NEGATIVE, builder.isChecked())
                    }
                }
            }
        }
        // Returning false leaves the key unhandled, so the dialog's own back handling still runs.
        return false
    }
}
