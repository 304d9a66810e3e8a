/*
 * Copies the checkbox state into the builder, then tells the selected listener with button code 0
 * and the new checked flag.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import com.heytap.nearx.uikit.internal.widget.InnerCheckBox

internal class BuilderStateChangeListener(private val builder : SecurityAlertDialog.Builder): InnerCheckBox.OnStateChangeListener {
    override fun onStateChanged(buttonView: InnerCheckBox, state: Int) {
        // Any state other than checkedState counts as unchecked.
        builder.setChecked(state== InnerCheckBox.checkedState)
        if (builder.dialog.getSelectedListener() != null) {
            val selectedListener = builder.dialog.getSelectedListener()
            selectedListener?.onSelected(builder.dialog.getAlertDialog(),0,builder.isChecked())
        }
   }

}
