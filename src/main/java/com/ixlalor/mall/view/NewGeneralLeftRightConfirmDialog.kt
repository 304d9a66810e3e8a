/*
 * Variant of GeneralLeftRightConfirmDialog that uses the bottom address dialog style and a layout
 * with its own title, message and link views. It adds dismiss and close buttons that close the
 * dialog without running either callback. Fields are copied onto the views once, in initView, and
 * the two main buttons follow the same order: a left tap dismisses and then calls leftFunc, and a
 * right tap calls rightFunc, dismissing first only when dismissOnRight is true. Its one factory
 * fills a location permission prompt from getLocalString().
 */
package com.ixlalor.mall.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.databinding.ObservableField
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.sdk.R
import com.ixlalor.mall.sdk.databinding.DialogNewGeneralLeftRightConfirmBinding
import com.ixlalor.servicehelper.AppServiceHelper
import io.core.ui.dialog.StoreBaseDialog

class NewGeneralLeftRightConfirmDialog(context: Context) :
    StoreBaseDialog<DialogNewGeneralLeftRightConfirmBinding>(
        context, R.style.Address_Dialog_Bottom
    ) {

    override fun getLayoutId(): Int =
        R.layout.dialog_new_general_left_right_confirm

    private val heightLazy = lazy {
        computeHeight()
    }
    override fun getHeight(): Int = heightLazy.value

    private val widthLazy = lazy {
        computeWidth()
    }
    override fun getWidth(): Int = widthLazy.value

    val titleField = ObservableField<String>()
    val messageField = ObservableField<String>()
    private val linkTextField = ObservableField<String>()
    private var showTerms = false

    var negativeText = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_no)
    var positiveText = ResourcesHelper.getAppString(com.ixlalor.store.R.string.str_dialog_yes)

    var rightFunc: (() -> Unit)? = null
    var leftFunc: (() -> Unit)? = null
    var dismissOnRight = true

    private fun computeWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun computeHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Each field goes to the view with the matching name. Values are read with get() only here, so
     * later sets do not reach the screen.
     */
    override fun initView() {
        binding.linkText.movementMethod = LinkMovementMethod()
        binding.titleText.text = titleField.get()
        binding.messageText.text = messageField.get()
        binding.linkText.text = linkTextField.get()
        if (showTerms) {
            binding.linkText.visibility = View.VISIBLE
        } else {
            binding.linkText.visibility = View.GONE
        }
        binding.leftButton.text = negativeText
        binding.leftButton.setOnClickListener {
            handleLeftClick()
        }
        binding.rightButton.text = positiveText
        binding.rightButton.setOnClickListener {
            handleRightClick()
        }
        // Closing through dismissButton or closeButton runs neither leftFunc nor rightFunc.
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
        // 消费点击事件
        binding.emptyArea.setOnClickListener {
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun handleLeftClick() {
        dismiss()
        leftFunc?.invoke()
    }

    private fun handleRightClick() {
        if (dismissOnRight) {
            dismiss()
        }
        rightFunc?.invoke()
    }

    companion object {

        /**
         * leftFunc and dismissOnRight are never set, so the left button only closes the dialog and
         * the right one closes it before calling rightFunc. Null local strings leave both labels
         * empty.
         */
        fun showLocationDialog(context: Context, rightFunc: () -> Unit) {
            val dialog = NewGeneralLeftRightConfirmDialog(context)
            dialog.titleField.set(AppServiceHelper.getLocalString()?.locationTitle)
            dialog.messageField.set(
                AppServiceHelper.getLocalString()?.locationText
            )
            dialog.negativeText = AppServiceHelper.getLocalString()?.permissionReject ?: ""
            dialog.positiveText = AppServiceHelper.getLocalString()?.permissionAllow ?: ""
            dialog.rightFunc = rightFunc
            dialog.show()
        }
    }
}
