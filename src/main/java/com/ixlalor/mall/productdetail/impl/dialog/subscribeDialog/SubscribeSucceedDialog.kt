/*
 * Shows a full-screen confirmation after a successful email subscription, filling its title,
 * message and button text from AppServiceHelper's localized strings, each falling back to empty
 * text when no string is available.
 */
package com.ixlalor.mall.productdetail.impl.dialog.subscribeDialog

import android.view.ViewGroup
import com.heytap.store.base.core.R
import com.ixlalor.mall.productdetail.impl.databinding.DialogSubscribeSucceedBinding
import com.ixlalor.mall.productdetail.impl.fragment.ProductDetailFragment
import com.ixlalor.servicehelper.AppServiceHelper
import io.core.ui.dialog.StoreBaseDialog

class SubscribeSucceedDialog(
    private var productDetailFragment: ProductDetailFragment,
) : StoreBaseDialog<DialogSubscribeSucceedBinding>(
    productDetailFragment.requireActivity(), R.style.Dialog_Bottom
) {

    override fun getLayoutId(): Int = com.ixlalor.mall.productdetail.impl.R.layout.dialog_subscribe_succeed

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.tvMessage.text = AppServiceHelper.getLocalString()?.youreSubscribed.orEmpty()
        binding.tvTitle.text =
            AppServiceHelper.getLocalString()?.sendNotificationWhenOpenSale.orEmpty()
        binding.tvAction.text = AppServiceHelper.getLocalString()?.gotIt.orEmpty()
        // Tapping the outer frame or the action button closes the dialog; it has no other action.
        binding.frameLayout.setOnClickListener { dismiss() }
        binding.tvAction.setOnClickListener { dismiss() }

    }
}
