/*
 * Shows one add-on row whose title view either opens the selection dialog or clears the current
 * selection, and whose add layout opens the dialog directly. setData binds a ProductRccEntity that
 * the remove branch later resets in place. The listener must be set before the dialog is first
 * opened, because the dialog is only built when a listener exists. Once built, the dialog is
 * cached and reused, and a removal asks it to refresh from the reset entity.
 */
package com.ixlalor.mall.productdetail.impl.component.rcc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailRccBinding
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccAddListener
import com.ixlalor.mall.productdetail.impl.dialog.rccDialog.RccDialog
import com.ixlalor.servicehelper.AppServiceHelper

class ProductRccView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemProductDetailRccBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_product_detail_rcc, this, true)
    @JvmField var listener: RccAddListener? = null
    private var dialog: RccDialog? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.view = this
        // The title starts on the localized add text, which onAddButtonClick compares against to
        // choose between adding and removing; if the string is missing, the title is empty.
        binding.titleView.text = AppServiceHelper.getLocalString()?.add ?: ""
        binding.titleView.setOnClickListener {
            onAddButtonClick(it)
        }
        binding.addLayout.setOnClickListener {
            onDialogButtonClick(it)
        }
    }

    fun setData(entity: ProductRccEntity) {
        binding.setEntity(entity)
        // The subtitle is set directly, and the remove branch restores it from the same
        // rccContent.
        binding.subtitleView.text = entity.rccContent
    }

    fun setListener(listener: RccAddListener?) {
        this.listener = listener
    }

    // The button adds the service while it shows the "add" text, otherwise it removes the current selection
    private fun onAddButtonClick(view: View) {
        val textView = view as TextView
        val text = textView.text
        if (text == (AppServiceHelper.getLocalString()?.add ?: "")) {
            showDialog()
            listener?.onAddClick()
        } else {
            binding.subtitleView.text = binding.entity?.rccContent

            // Removal clears both prices and every checked flag on the shared entity and sets
            // nowPrice back to its default "0", so a reopened dialog starts unselected.
            binding.priceView.text = null
            binding.originalPriceView.text = null
            binding.addLayout.isEnabled = true
            binding.entity?.rccDialogEntity?.isChecked = false
            binding.entity?.nowPrice = "0"
            binding.entity?.rccDialogEntity?.rccDialogItemEntityList?.forEach {
                it.isItemChecked = false
            }
            textView.text = AppServiceHelper.getLocalString()?.add
            dialog?.refreshData()
            listener?.onRccRemove()
        }
    }

    private fun onDialogButtonClick(view: View) {
        showDialog()
    }

    private fun showDialog() {
        if (dialog == null) {
            val entity = binding.entity
            // A null result leaves dialog null, so the next click tries to build it again.
            dialog = if (entity != null && entity.rccDialogEntity != null) {
                listener?.let { RccDialog(binding, it) }
            } else {
                null
            }
        }

        dialog?.show()
    }
}
