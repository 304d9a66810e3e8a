/*
 * Shows a trade-in that has already been applied on the product detail page. setData fills the
 * entity with localized labels, parses and formats its amounts, and then hands it to the data
 * binding. Clicks on the link, edit and delete views go through companion extension functions to
 * the entity's action callbacks. These callbacks are read at click time, so a later setData
 * changes which ones fire, and only the link click is tracked.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInAppliedBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper

class ProductTradeInAppliedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var entity: ProductTradeInEntity = ProductTradeInEntity()
    /**
     * Captured once from AppServiceHelper.isEurope() when the view is constructed; nothing in this
     * class updates it afterwards.
     */
    var eu = ObservableBoolean(AppServiceHelper.isEurope())

    private var binding: ItemProductDetailTradeInAppliedBinding? = null

    init {
        binding = DataBindingUtil.inflate<ItemProductDetailTradeInAppliedBinding>(
            LayoutInflater.from(context),
            R.layout.item_product_detail_trade_in_applied,
            this,
            true
        )?.apply {
            bindClickListeners()
        }
    }

    private fun ItemProductDetailTradeInAppliedBinding.bindClickListeners() {
        linkView?.setOnClickListener {
            handleLinkClick(it)
        }
        editView?.setOnClickListener {
            handleTradeInAndEditClick(it)
        }
        deleteView?.setOnClickListener {
            handleDeleteClick(it)
        }
        // The note view is hidden here once, at construction, when isNa() is true, regardless of
        // any data later passed to setData.
        if (AppServiceHelper.isNa()) {
            noteView?.visibility = GONE
        }
    }

    companion object {
        @JvmStatic
        private fun ProductTradeInAppliedView.handleLinkClick(view: View) {
            entity.action?.onLinkClick()
            trackClick(binding?.linkView?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInAppliedView.handleTradeInAndEditClick(view: View) {
            // One click fires both the trade-in and the edit callbacks, in that order, and unlike
            // the link click it sends no analytics event.
            entity.action?.onTradInClick()
            entity.action?.onEditClick()
        }

        @JvmStatic
        private fun ProductTradeInAppliedView.handleDeleteClick(view: View) {
            entity.action?.onDeleteClick()
        }
    }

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

    fun setData(productTradeInEntity: ProductTradeInEntity) {
        this.entity = productTradeInEntity
        // Labels come from the local string set; if it is null, every label and the link text
        // below become null.
        val localStrings = AppServiceHelper.getLocalString()
        entity.deviceNameText = localStrings?.tradInDevice
        entity.deviceValueText = localStrings?.tradInValue
        entity.deviceBonusText = localStrings?.tradInLimited
        entity.deviceDiscountText = localStrings?.tradInDiscount

        if (AppServiceHelper.isNa()) {
            entity.linkText = localStrings?.notFindDevice
        } else if (AppServiceHelper.isEurope()) {
            entity.linkText = localStrings?.tradInLink
        } else {
            entity.linkText = localStrings?.tradInExchangeLink
        }

        val price = entity.deviceValue?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        val bonus = entity.deviceBonus?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        val discount = entity.deviceDiscount?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        val total = price + bonus

        val currencyCode = entity.currency
        // The raw amount fields are replaced in place by formatted strings, so after this call the
        // entity no longer holds the numeric text it arrived with.
        entity.deviceValue = PriceUtil.formatPrice(price.toString(), currencyCode)
        entity.deviceBonus = PriceUtil.formatPrice(bonus.toString(), currencyCode)
        entity.deviceDiscount = PriceUtil.formatPrice(discount.toString(), currencyCode)
        val totalString =
            if (entity.isImmediateReduction == 1) localStrings?.instantCredit else localStrings?.total
        entity.total = totalString + ":" + PriceUtil.formatPrice(total.toString(), currencyCode)
        binding?.entity = entity
        // Outside India the first and second views are hidden, and this method never makes them
        // visible again.
        if (!AppServiceHelper.isInIndia()) {
            binding?.firstView?.isVisible = false
            binding?.secondView?.isVisible = false
        }
    }
}
