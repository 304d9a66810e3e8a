package com.heytap.nearx.uikit.internal.widget.dialog

import android.content.DialogInterface

internal  class BuilderDialogClickListener5(private val builder : SecurityAlertDialog.Builder): DialogInterface.OnClickListener {
    /**
     * Same reporting as BuilderDialogClickListener4: the held AlertDialog, the button id and the
     * last checkbox state.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (builder.dialog.getSelectedListener() != null) {
            val selectedListener = builder.dialog.getSelectedListener()
            selectedListener?.onSelected(builder.dialog.getAlertDialog(),which,builder.isChecked())
        }
    }
}
