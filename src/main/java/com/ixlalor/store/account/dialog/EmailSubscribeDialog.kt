package com.ixlalor.store.account.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.heytap.store.base.core.R
import com.ixlalor.store.account.databinding.DialogEmailSubscribeBinding
import io.core.ui.dialog.StoreBaseDialog

/**
 * E-mail subscription dialog of the account settings (layout dialog_email_subscribe): its layout shows icon as the
 * background of the content and closes through onCloseClick.
 */
class EmailSubscribeDialog(context: Context) :
    StoreBaseDialog<DialogEmailSubscribeBinding>(context, R.style.Dialog_Bottom_Center) {

    /** Background drawable of the dialog's content. */
    val icon = ObservableField<Drawable>()

    override fun getLayoutId(): Int = com.ixlalor.store.account.R.layout.dialog_email_subscribe

    override fun getHeight(): Int = -1

    override fun getWidth(): Int = -1

    override fun initView() {
        binding.setDialog(this)
    }

    fun onCloseClick() {
        dismiss()
    }
}
