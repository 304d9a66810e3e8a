/*
 * Shows the applied "trade in with any device" card. The view inflates a data-binding layout into
 * itself, and setData fills its own ProductTradeInEntity from the caller's entity and localized
 * strings, then binds it. Taps on the link text or icon call onLinkClick and log a
 * "Trade_in_before" analytics event. The delete button calls onDeleteClick. Listeners read the
 * entity when a tap happens, so an action is set only after setData runs.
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
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInAnythingAppliedBinding
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.servicehelper.AppServiceHelper

class ProductTradeInAnythingAppliedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private var binding: ItemProductDetailTradeInAnythingAppliedBinding? = null
    var entity = ProductTradeInEntity()

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_trade_in_anything_applied,
            this,
            true
        )
        // Listeners are attached once. They read entity at click time, so later setData calls need
        // no rebinding.
        setupListeners()
    }

    private fun setupListeners() {
        val invokeClickAction: () -> Unit = {
            run {
                entity.action?.onLinkClick()
                // The label is the link's current on-screen text. A null text becomes the string
                // "null" through toString.
                trackTradeInEvent(binding?.linkText?.text.toString())
            }
        }

        binding?.linkText?.setOnClickListener {
            invokeClickAction.invoke()
        }

        binding?.linkIcon?.setOnClickListener {
            invokeClickAction.invoke()
        }

        binding?.deleteButton?.setOnClickListener {
            entity.action?.onDeleteClick()
        }
    }


    private fun trackTradeInEvent(label: String) {
        AnalyticsHelper.onEvent(
            "Trade_in_before",
            mapOf(
                "current_screen" to ResourcesUtils
                    .getString(R.string.str_product_details_page) + " + " + entity.productName,
                "button_name" to label
            )
        )
    }

    /**
     * Writes into the existing entity instance, so the listeners from init see the new action.
     */
    fun setData(productTradeInEntity: ProductTradeInEntity) {
        // Only action, bonus, total and product name come from the caller. The labels come from
        // local strings, and the device value is always zero.
        this.entity.action = productTradeInEntity.action
        this.entity.productName = productTradeInEntity.productName
        this.entity.deviceBonus = productTradeInEntity.deviceBonus
        this.entity.total = productTradeInEntity.total

        this.entity.title = AppServiceHelper.getLocalString()?.tradeInWithAnyDevice
        this.entity.deviceNameText = AppServiceHelper.getLocalString()?.tradInDevice
        this.entity.deviceName = AppServiceHelper.getLocalString()?.others


        this.entity.deviceValueText = AppServiceHelper.getLocalString()?.tradInValue
        // The caller's currency is used only to format this zero value.
        this.entity.deviceValue = PriceUtil.formatPrice("0", productTradeInEntity.currency)

        this.entity.deviceBonusText = AppServiceHelper.getLocalString()?.tradeInAnyDeviceBonus

        this.entity.tradeInHint = AppServiceHelper.getLocalString()?.tradeInAnythingTerms
        this.entity.whatIsAnything = AppServiceHelper.getLocalString()?.whatIsAnything

        // Assigned after all fields are filled, so the layout reads the finished entity.
        binding?.entity = this.entity
    }


}
