/*
 * Shows the common trade-in entry block on the product detail page and wires its four text views
 * to actions. setData stores the entity for later clicks, decides whether the root layout is
 * visible and passes the entity to the binding. Three of the clicks call callbacks on the entity's
 * action and the fourth posts an RxBus event. Each click is tracked with the clicked view's
 * current text.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInCommonBinding
import com.ixlalor.servicehelper.AppServiceHelper

class ProductTradeInCommonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var entity: ProductTradeInEntity = ProductTradeInEntity()
    private var binding: ItemProductDetailTradeInCommonBinding? = null

    init {
        binding = DataBindingUtil.inflate<ItemProductDetailTradeInCommonBinding>(
            LayoutInflater.from(context),
            R.layout.item_product_detail_trade_in_common,
            this,
            true
        )?.apply {
            bindClickListeners()
        }
    }

    /**
     * Mapping from view to action: first is trade-in, second is the RxBus event, sixth is the
     * link, and third is address selection.
     */
    private fun ItemProductDetailTradeInCommonBinding.bindClickListeners() {
        firstText?.setOnClickListener {
            handleTradeInClick(it)
        }
        secondText?.setOnClickListener {
            handleRxEventClick(it)
        }
        sixthText?.setOnClickListener {
            handleLinkClick(it)
        }
        thirdText?.setOnClickListener {
            handleAddressClick(it)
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

    fun setData(entity: ProductTradeInEntity) {
        this.entity = entity
        // Root is visible only when isInIndia() is true and address is not an empty string. A null
        // address makes isEmpty() == true false, so a null address shows the block and "" hides
        // it.
        if (AppServiceHelper.isInIndia()) {
            if (entity.address?.isEmpty() == true) {
                binding?.rootLayout?.isVisible = false
            } else {
                binding?.rootLayout?.isVisible = true
            }
        } else {
            binding?.rootLayout?.isVisible = false
        }
        // The binding receives the entity after visibility is set, even when the root is hidden.
        binding?.entity = entity
    }

    companion object {
        @JvmStatic
        private fun ProductTradeInCommonView.handleTradeInClick(view: View) {
            entity.action?.onTradInClick()
            trackClick(binding?.firstText?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInCommonView.handleRxEventClick(view: View) {
            // Posts the fixed string "true" under this event name without using entity.action, so
            // it is sent even when action is null.
            RxBus.get().sendEvent("rx_event_trade_in_anything", "true")
            trackClick(binding?.secondText?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInCommonView.handleLinkClick(view: View) {
            entity.action?.onLinkClick()
            trackClick(binding?.sixthText?.text.toString())
        }

        @JvmStatic
        private fun ProductTradeInCommonView.handleAddressClick(view: View) {
            entity.action?.onSelectAddressClick()
            trackClick(binding?.thirdText?.text.toString())
        }
    }

}
