/*
 * Shows one CarrierEntity in a full-screen dialog with the bottom dialog style, built from data
 * binding. The layout receives both the dialog itself and the carrier, which may be null.
 */
package com.ixlalor.mall.productdetail.impl.dialog.sku

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import com.heytap.store.base.core.R as IR
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogCarrierStoreBinding
import io.core.ui.dialog.StoreBaseDialog

class LocalCarrierDialog(context: Context, private var carrierEntity: CarrierEntity?)
    : StoreBaseDialog<DialogCarrierStoreBinding>(context, IR.style.Dialog_Bottom) {
    override fun getLayoutId(): Int =
            R.layout.dialog_carrier_store

    /**
     * Both sizes are computed once on first use and are always MATCH_PARENT.
     */
    private val heightLazy by lazy { defaultHeight() }
    private val widthLazy by lazy { defaultWidth() }
    override fun getHeight(): Int {
        return heightLazy
    }

    override fun getWidth(): Int {
        return widthLazy
    }

    override fun initView() {

        binding.dialog = this
        binding.carrier = carrierEntity
        // Without LinkMovementMethod, clickable spans in this text view would not react to taps.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Dismisses the dialog and can be called anywhere the dialog is referenced, including through
     * the layout's dialog variable.
     */
    fun close() {
        dismiss()
    }
    companion object {
        private fun defaultWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
        private fun defaultHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    }

}
