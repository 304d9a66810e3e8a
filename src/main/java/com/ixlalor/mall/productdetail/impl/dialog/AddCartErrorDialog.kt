/*
 * A full-screen dialog reporting an add-to-cart error, shown in the product detail fragment's
 * activity. Its close image is its only wired control and just dismisses it.
 */
package com.ixlalor.mall.productdetail.impl.dialog

import android.view.ViewGroup
import com.heytap.store.base.core.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogAddCartErrorBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment

import io.core.ui.dialog.StoreBaseDialog

/**
 * The dialog is built on `requireActivity()`, so the fragment must be attached when this is
 * constructed, or the call throws.
 */
class AddCartErrorDialog(
    private var fragment: ProductDetailFragment
) : StoreBaseDialog<DialogAddCartErrorBinding>(fragment.requireActivity(),R.style.Dialog_Immersion) {

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_add_cart_error

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.closeImage.setOnClickListener { dismissOnClick() }
    }
    private fun AddCartErrorDialog.dismissOnClick() {
        dismiss()
    }
}
