/*
 * Shows a bottom-anchored dialog that binds a TipsDialogEntity into its layout and forwards clicks
 * to the entity's TipsAction. initData pushes the entity into the binding, and initListener wires
 * four views: tvTitle triggers cancel, tvContent triggers remove, contentLayout only dismisses,
 * and llContent does nothing.
 */
package com.ixlalor.mall.productdetail.impl.dialog.tipsDialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.heytap.store.base.core.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogTipsLayoutBinding
import io.core.ui.dialog.StoreBaseDialog

class TipsDialog(
    tipsDialogEntity: TipsDialogEntity,
    content: Context,
) : StoreBaseDialog<DialogTipsLayoutBinding>(
    content,
    R.style.Dialog_Bottom
) {
    private val entity = tipsDialogEntity
    override fun getLayoutId(): Int {
        return com.ixlalor.mall.productdetail.impl.R.layout.dialog_tips_layout
    }

    /**
     * Evaluated once, on the first getHeight call.
     */
    private val heightValue by lazy {
        defaultHeight()
    }

    override fun getHeight(): Int {
        return heightValue
    }

    private val widthValue by lazy {
        defaultWidth()
    }
    override fun getWidth(): Int {
        return widthValue
    }


    override fun initView() {
        // The window may be null, so gravity is only set when one exists.
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun initData() {
        with(binding) {
            // Assigns the entity to the layout variable e; executePendingBindings applies it at
            // once instead of on the next frame.
            this.e = this@TipsDialog.entity
            executePendingBindings()
        }
    }

    override fun initListener() {
        binding.tvTitle.setOnClickListener {
            onCancelClicked(it)
        }
        binding.tvContent.setOnClickListener {
            onRemoveClicked(it)
        }
        binding.contentLayout.setOnClickListener {
            onOkClicked(it)
        }
        binding.llContent.setOnClickListener {
            onIgnoreClicked(it)
        }

    }
    /**
     * Dismisses first, then notifies; a null tipsAction just closes the dialog.
     */
    private fun onCancelClicked(view: View) {
        this.dismiss()
        entity.tipsAction?.onCancel()
    }
    /**
     * Unlike cancel, the callback runs before the dialog is dismissed.
     */
    private fun onRemoveClicked(view: View) {
        entity.tipsAction?.onRemove()
        this.dismiss()
    }
    private fun onOkClicked(view: View) {
        this.dismiss()
    }
    // Swallows clicks on the content area.
    private fun onIgnoreClicked( view: View){

    }

    private fun defaultWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun defaultHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
