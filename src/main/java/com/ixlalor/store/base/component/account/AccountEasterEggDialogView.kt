/*
 * Dialog that shows an EasterEggDialogEntity on a transparent, untitled window. The binding is
 * inflated without a parent and becomes the content view. setData binds synchronously and then
 * calls show, so the dialog opens already filled.
 */
package com.ixlalor.store.base.component.account

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.AccountEasterEggDialogBinding

/**
 * 彩蛋中奖弹窗：显示折扣、说明、有效期和背景图，点击图片关闭
 */
class AccountEasterEggDialogView(context: Context) : Dialog(context) {

    private val binding: AccountEasterEggDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.account_easter_egg_dialog, null, false)

    init {
        // Window features must be requested before setContentView; requesting one afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
        // Whatever the layout wires to clickListener closes the dialog.
        binding.setClickListener(View.OnClickListener { dismiss() })
    }

    /** Shows [entity] in the dialog and opens it. */
    fun setData(entity: EasterEggDialogEntity) {
        binding.setEntity(entity)
        // Pending bindings run before show, so the first frame already displays the entity.
        binding.executePendingBindings()
        show()
    }
}
