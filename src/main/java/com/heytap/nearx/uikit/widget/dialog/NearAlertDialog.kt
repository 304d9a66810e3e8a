/*
 * A bottom-anchored alert dialog whose controller depends on the delete option: the controller is
 * built in init and rebuilt whenever the option changes. The Builder constructs the dialog first,
 * then copies its collected parameters into that controller.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.view.Gravity

open class NearAlertDialog constructor(
    context: Context,
    themeResId: Int,
    createThemeContextWrapper: Boolean,
    mDeleteDialogOption: Int
) : AlertDialog(context, themeResId, createThemeContextWrapper, mDeleteDialogOption) {

    init {
        setupController(mDeleteDialogOption)
    }

    override fun onDeleteOptionChanged(deleteDialogOption: Int) {
        setupController(deleteDialogOption)
    }

    fun setupController(deleteDialogOption: Int) {
        // A positive option selects the four-argument controller and allows cancelling by touching
        // outside. Zero or a negative value selects the plain controller and disallows it.
        if (deleteDialogOption > 0) {
            mAlert = AlertController(context, this, window, deleteDialogOption)
            setCanceledOnTouchOutside(true)
        } else {
            mAlert = AlertController(context, this, window)
            setCanceledOnTouchOutside(false)
        }
        window?.attributes?.apply {
            gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
        }
    }

    open class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun create(): AlertDialog {
            val dialog = NearAlertDialog(
                P.mContext,
                themeResId,
                false,
                mDeleteDialogOption
            )
            // Must come after construction, since the controller it fills is created in init.
            P.apply(dialog.mAlert)
            dialog.setCancelable(P.mCancelable)
            dialog.setOnCancelListener(P.mOnCancelListener)
            dialog.setOnDismissListener(P.mOnDismissListener)
            P.mOnKeyListener?.apply { dialog.setOnKeyListener(P.mOnKeyListener) }
            return dialog
        }
    }
}
