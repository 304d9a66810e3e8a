/*
 * Holds the alert dialog, the selected and link-text listeners and the statement text view, which
 * the Builder-bound listener classes read through the getters and companion functions. Builder
 * keeps the checkbox visibility and checked flag. Its dialog must be set before any of those
 * listeners run, because reading an unset lateinit property throws.
 */
package com.heytap.nearx.uikit.internal.widget.dialog

import android.content.DialogInterface
import android.widget.TextView
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import java.nio.charset.StandardCharsets

open class SecurityAlertDialog {

    private var alertDialog: AlertDialog? = null
    private var selectedListener: OnSelectedListener? = null
    /**
     * Must be assigned before getStatementTextView is called, or the access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mStatementTextView: TextView
    private var linkTextClickListener: OnLinkTextClickListener? = null


    companion object{
        // System property key holding the region mark
        private val regionMarkProperty = "ro." + String(
            byteArrayOf(
                (0xa xor 0x65).toByte(),
                112,
                112,
                111
            ),
            StandardCharsets.UTF_8
        )+ ".regionmark"
        private const val lineLimit = 10

        fun getLinkTextClickListener(dialog: SecurityAlertDialog): OnLinkTextClickListener? {
            return dialog.linkTextClickListener
        }

        fun getStatementTextView(dialog: SecurityAlertDialog): TextView {
            return dialog.mStatementTextView
        }

    }



    fun getAlertDialog(): AlertDialog? {
        return alertDialog
    }

    fun getSelectedListener(): OnSelectedListener? {
        return selectedListener
    }

    interface OnSelectedListener {

        /**
         * whichButton is a DialogInterface button code, or 0 for a checkbox change; isCheck is the
         * builder's checked flag.
         */
        fun onSelected(dialog: DialogInterface?, whichButton: Int, isCheck:Boolean)
    }

    interface OnLinkTextClickListener {

        fun onLinkTextClick()
    }

    open class Builder {

        private var checkBoxVisible = false
        private var checked = false
        internal lateinit var dialog: SecurityAlertDialog
        fun isCheckBoxVisible(): Boolean {
            return checkBoxVisible
        }

        internal fun isChecked(): Boolean {
            return checked
        }

        internal fun setChecked(checked: Boolean) {
            this.checked = checked
        }

    }
}
