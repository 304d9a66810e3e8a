/*
 * Shows a trade-in layout with a link and an address-selection text. Each tap first calls the
 * matching callback on the entity's action. It then logs a Trade_in_before analytics event with
 * the tapped label and a screen name built from the page title and the product name. Listeners
 * read the entity field at tap time, so setData must run before taps carry a real action and
 * product name.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInLocationUnavailableBinding

class ProductTradeInLocationUnavailableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemProductDetailTradeInLocationUnavailableBinding? = null
    var entity: ProductTradeInEntity = ProductTradeInEntity()

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(
            inflater,
            com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_location_unavailable,
            this,
            true
        )

        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.linkTextView?.setOnClickListener {
            entity.action?.onLinkClick()
            // The callback runs before tracking, so the logged label is the text shown at that
            // moment.
            trackEvent(binding?.linkTextView?.text.toString())
        }

        binding?.selectAddressTextView?.setOnClickListener {
            entity.action?.onSelectAddressClick()
            trackEvent(binding?.selectAddressTextView?.text.toString())
        }

        // Binds the default entity at once, so the layout has a value before setData replaces it.
        binding?.tradeInEntity = entity
    }

    fun setData(item: ProductTradeInEntity) {
        entity = item
        binding?.tradeInEntity =  item
    }

    private fun trackEvent(button: String) {
        val map = mutableMapOf<String, String>()

        // The page title and product name are joined by a literal " + ". For example, "Page" and
        // "Phone" give "Page + Phone", and a null productName prints as "null".
        map["current_screen"] = "${ResourcesUtils.getString(R.string.str_product_details_page)} + ${entity.productName}"
        map["button_name"] = button
        AnalyticsHelper.onEvent("Trade_in_before", map)
    }

}
