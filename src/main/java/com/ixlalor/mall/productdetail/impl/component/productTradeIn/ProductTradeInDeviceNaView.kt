/*
 * Shows a trade-in item from a data-binding layout and forwards taps on its three text views to
 * the entity's action callbacks. The init block inflates and attaches the layout before it wires
 * the listeners. setData then replaces the entity that the listeners read and passes it to the
 * binding for display. Listeners look up the entity at tap time, so a tap before setData reaches
 * the default entity. That entity's action is null, so the tap does nothing.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInDeviceNaBinding

class ProductTradeInDeviceNaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemProductDetailTradeInDeviceNaBinding? = null
    var entity: ProductTradeInEntity = ProductTradeInEntity()

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(
            inflater,
            com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_device_na,
            this,
            true
        )

        setClickListeners()
    }

    /**
     * Taps on the title, description and note texts go to the trade-in, select-another and link
     * callbacks. The action is read on each tap, not captured here.
     */
    private fun setClickListeners() {
        binding?.titleTextView?.setOnClickListener {
            handleTradeInClick(it)
        }

        binding?.descriptionTextView?.setOnClickListener {
            handleSelectAnotherClick(it)
        }

        binding?.noteTextView?.setOnClickListener {
            handleLinkClick(it)
        }
    }

    private fun handleTradeInClick(view: View) {
        entity.action?.onTradInClick()
    }

    private fun handleSelectAnotherClick(view: View) {
        entity.action?.onSelectAnotherClick()
    }

    private fun handleLinkClick(view: View) {
        entity.action?.onLinkClick()
    }

    /**
     * The item is stored first so that later taps use its action.
     */
    fun setData(item: ProductTradeInEntity) {
        entity = item
        binding?.tradeInEntity =  item
    }

}
