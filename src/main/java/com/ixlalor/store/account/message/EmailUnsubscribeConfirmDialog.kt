/*
 * Bottom-centred dialog that asks the user to confirm an email unsubscribe, with width and height
 * of -1. initView binds the dialog into its layout so the four observable text fields fill in from
 * localized strings, then wires the buttons. The close icon and the positive button both count as
 * staying subscribed, and the negative button confirms the unsubscribe. Each handler dismisses the
 * dialog before running its callback.
 */
package com.ixlalor.store.account.message

import android.content.Context
import androidx.databinding.ObservableField
import com.heytap.store.base.core.R
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.account.databinding.DialogEmailUnsubscribeConfirmBinding
import io.core.ui.dialog.StoreBaseDialog

class EmailUnsubscribeConfirmDialog(
   context: Context,
    onConfirmUnsubscribe: () -> Unit,
    onStaySubscribed: () -> Unit,
) : StoreBaseDialog<DialogEmailUnsubscribeConfirmBinding>(
    context, R.style.Dialog_Bottom_Center
) {
    private val confirmUnsubscribeAction = onConfirmUnsubscribe

    private val staySubscribedAction = onStaySubscribed

    override fun getLayoutId(): Int {
        return com.ixlalor.store.account.R.layout.dialog_email_unsubscribe_confirm
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun getWidth(): Int {
        return -1
    }

    /**
     * The layout reads these through binding.dialog. They are set once in initView and become
     * empty strings when a localized string is missing.
     */
    val title = ObservableField<String>()
    val content = ObservableField<String>()
    val unsubscribe = ObservableField<String>()
    val staySubscribed = ObservableField<String>()

    override fun initView() {
            binding.dialog = this
            title.set(AppServiceHelper.getLocalString()?.unsubscribeTitle.orEmpty())
            content.set(AppServiceHelper.getLocalString()?.unsubscribeContent.orEmpty())
            unsubscribe.set(AppServiceHelper.getLocalString()?.unsubscribe.orEmpty())
            staySubscribed.set(AppServiceHelper.getLocalString()?.staySubscribed.orEmpty())
            // Closing the dialog with the icon is treated the same as choosing to stay subscribed.
            binding.closeImage.setOnClickListener {
                dismiss()
                staySubscribedAction.invoke()
            }
            // The negative button runs the unsubscribe action and the positive button keeps the
            // subscription.
            binding.negativeButton.setOnClickListener {
                dismiss()
                confirmUnsubscribeAction.invoke()
            }
            binding.positiveButton.setOnClickListener {
                dismiss()
                staySubscribedAction.invoke()
            }
            // Consumes clicks on the content so they do not reach the outer views
            binding.contentLayout.setOnClickListener { }
    }
}
