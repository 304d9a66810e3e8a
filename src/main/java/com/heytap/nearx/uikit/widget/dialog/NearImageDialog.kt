/*
 * An image alert dialog in which every delete option yields an ImageAlertController, so the
 * option's value makes no difference. Builder.create applies the standard parameters and then
 * appendParams to that controller. onCreate binds the views after the base onCreate, so image
 * values set on appendParams before create reach the layout.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.heytap.nearx.uikit.R

open class NearImageDialog constructor(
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
        val window = window
        // A null window throws IllegalArgumentException with this message.
        requireNotNull(window, { " window must not be null " })
        mAlert = ImageAlertController(context, this, window)
        setCanceledOnTouchOutside(false)
        window.setWindowAnimations(R.style.NXColorDialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // bindViews runs after the base onCreate. The cast below holds because setupController
        // always stores an ImageAlertController in mAlert.
        super.onCreate(savedInstanceState)
        (mAlert as ImageAlertController).apply {
            bindViews()
            setCloseBackground()
            setTitleTextWhite()
        }
    }

    class Builder : AlertDialog.Builder {
        /**
         * Public so that callers can set resId, hasHeader and imageOnly on it before create.
         * Values set after create are not copied.
         */
        val appendParams = ImageAlertController.AppendParams()

        constructor(context: Context)
                : super(context)

        override fun create(): AlertDialog {
            val dialog = NearImageDialog(
                P.mContext,
                themeResId,
                false,
                mDeleteDialogOption
            )
            P.apply(dialog.mAlert)
            // Applied after P.apply, so bindViews in onCreate sees these values.
            appendParams.apply(dialog.mAlert as ImageAlertController)
            dialog.setCancelable(P.mCancelable)
            dialog.setOnCancelListener(P.mOnCancelListener)
            dialog.setOnDismissListener(P.mOnDismissListener)
            P.mOnKeyListener?.apply { dialog.setOnKeyListener(P.mOnKeyListener) }
            return dialog
        }

        /**
         * These overrides only narrow the return type, so chained calls stay typed as
         * NearImageDialog.Builder.
         */
        override fun setMessage(message: CharSequence): Builder {
            super.setMessage(message)
            return this
        }

        override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            super.setPositiveButton(textId, listener)
            return this
        }

        override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener): Builder {
            super.setOnKeyListener(onKeyListener)
            return this
        }

        override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            super.setNegativeButton(textId, listener)
            return this
        }

        override fun setNeutralButton(text: CharSequence, listener: DialogInterface.OnClickListener): Builder {
            super.setNeutralButton(text, listener)
            return this
        }

    }


}
