/*
 * Hosts the trade-in section of a product detail page. It inflates one layout into itself, and
 * each setData call stores the given ProductTradeInEntity and pushes it into six child views and
 * then into the binding. This code never sets the children's visibility, so all six receive every
 * entity.
 */
package com.ixlalor.mall.productdetail.impl.component.productTradeIn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailTradeInBinding

class ProductTradeInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ItemProductDetailTradeInBinding? =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_product_detail_trade_in,
            this,
            true
        )

    var entity: ProductTradeInEntity = ProductTradeInEntity()

    /**
     * The children get the entity before the binding variable is set, so the binding variable is
     * assigned last.
     */
    fun setData(entity: ProductTradeInEntity) {
        this.entity = entity
        binding?.commonView?.setData(entity)
        binding?.deviceNaView?.setData(entity)
        binding?.deviceInView?.setData(entity)
        binding?.appliedView?.setData(entity)
        binding?.locationUnavailableView?.setData(entity)
        binding?.anythingAppliedView?.setData(entity)
        binding?.entity = entity
    }

}
