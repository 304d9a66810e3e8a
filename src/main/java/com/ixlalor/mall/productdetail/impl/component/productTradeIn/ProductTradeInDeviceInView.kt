/*
 * Shows the trade-in block for a device that has been entered, binding the entity under the
 * tradeInEntity variable. Its title, description, note and label text views map, in that order, to
 * the trade-in, select-another, link and address callbacks on the entity's action. Each callback
 * is followed by an analytics event named with the clicked view's text. The entity is read when a
 * click happens, so clicks before setData go to the default entity.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInDeviceInBinding

class ProductTradeInDeviceInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var entity: ProductTradeInEntity = ProductTradeInEntity()

    private var binding: ItemProductDetailTradeInDeviceInBinding? = null

    init {
        binding = DataBindingUtil.inflate<ItemProductDetailTradeInDeviceInBinding>(
            LayoutInflater.from(context),
            R.layout.item_product_detail_trade_in_device_in,
            this,
            true
        )?.apply {
            bindClickListeners()
        }
    }

    private fun ItemProductDetailTradeInDeviceInBinding.bindClickListeners() {
        titleTextView?.setOnClickListener {
            handleTradeInClick(it)
        }
        descriptionTextView?.setOnClickListener {
            handleSelectAnotherClick(it)
        }
        noteTextView?.setOnClickListener {
            handleLinkClick(it)
        }
        labelTextView?.setOnClickListener {
            handleAddressClick(it)
        }
    }

    /**
     * Sends the Trade_in_before event: current_screen is the product details page string joined
     * with " + " and the product name, and button_name is the given text.
     */
    private fun trackClick(value: String) {
        AnalyticsHelper.onEvent(
            "Trade_in_before",
            mapOf(
                "current_screen" to ResourcesUtils.getString(
                    R.string.str_product_details_page
                ) + " + ${entity.productName}",
                "button_name" to value
            )
        )
    }

    /**
     * Only stores and binds the entity; unlike the applied and common views, it changes no
     * visibility and formats no values.
     */
    fun setData(entity: ProductTradeInEntity) {
        this.entity = entity
        binding?.tradeInEntity = entity
    }

    /**
     * Handlers are private extensions on the view inside the companion object, so they can read
     * its private binding and call trackClick.
     */
    companion object {

        @JvmStatic
        private fun ProductTradeInDeviceInView.handleTradeInClick(view: View) {
            entity.action?.onTradInClick()
            trackClick(binding?.titleTextView?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInDeviceInView.handleSelectAnotherClick(view: View) {
            entity.action?.onSelectAnotherClick()
            trackClick(binding?.descriptionTextView?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInDeviceInView.handleLinkClick(view: View) {
            entity.action?.onLinkClick()
            trackClick(binding?.noteTextView?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInDeviceInView.handleAddressClick(view: View) {
            entity.action?.onSelectAddressClick()
            trackClick(binding?.labelTextView?.text.toString())
        }

    }

}
