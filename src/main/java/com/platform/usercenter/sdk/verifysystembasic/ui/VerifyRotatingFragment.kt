/*
 * Builds a rotating-style alert dialog whose title resource and cancel flag come from its
 * arguments. The flag sets the cancelability of both the builder and the fragment. A cancel,
 * through either the builder listener or onCancel, finishes the host only when it is
 * VerifySystemBasicMainActivity.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.support.dialog.R

class VerifyRotatingFragment : DialogFragment() {

    companion object {
        /**
         * Returns the simple class name, so every instance shares the same tag.
         */
        fun getTag(): String {
            return TAG
        }

        private val TAG = VerifyRotatingFragment::class.java.simpleName

        /**
         * title is a string resource id, not text; isCancel false keeps the dialog open against
         * back presses and outside touches.
         */
        fun newInstance(title: Int, isCancel: Boolean): VerifyRotatingFragment {
            val bundle = Bundle()
            val fragment = VerifyRotatingFragment()
            bundle.putInt("title", title)
            bundle.putBoolean("isCancel", isCancel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val isCancel = args.getBoolean("isCancel", false)
        val builder: COUIAlertDialogBuilder =
            COUIAlertDialogBuilder(requireContext(), R.style.COUIAlertDialog_Rotating)
        builder.setCancelable(isCancel)
        isCancelable = isCancel
        // Dismisses the fragment as well as the dialog before closing the main activity.
        builder.setOnCancelListener {
            dismiss()
            if (activity is VerifySystemBasicMainActivity) {
                activity?.finish()
            }
        }
        val dialog: AppCompatDialog = builder.create()
        if (arguments != null) {
            dialog.setTitle(requireArguments().getInt("title"))
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Other host activities stay open when the dialog is cancelled.
        if (activity is VerifySystemBasicMainActivity) {
            activity?.finish()
        }
    }
}
