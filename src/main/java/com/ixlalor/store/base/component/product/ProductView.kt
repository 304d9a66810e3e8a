/*
 * Shows one product card by inflating a data-bound layout into this RelativeLayout and binding
 * both a ProductEntity and the view itself to it. setData replaces the entity, calls its action's
 * onBind, rebinds, and then writes the composed price text and the points-deduction label
 * directly. handleItemClick forwards a click to the current entity's action.
 */
package com.ixlalor.store.base.component.product

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.binaryfork.spanny.Spanny
import com.heytap.store.base.widget.R
import com.ixlalor.store.base.component.databinding.ItemAccessoryProductBinding

class ProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    // <editor-fold desc="Internal">
    private var binding: ItemAccessoryProductBinding? = null
    /**
     * Starts as an empty entity, so the init block has something to bind before setData.
     */
    var entity: ProductEntity = ProductEntity()

    init {
        binding = DataBindingUtil.inflate<ItemAccessoryProductBinding>(
            LayoutInflater.from(context),
            com.ixlalor.store.base.component.R.layout.item_accessory_product,
            this,
            true
        )
        updateBinding()
    }

    // Struck-through origin price followed by the present price
    private fun buildPriceText(): Spanny {
        // With originPrice "99" and presentPrice "79", this gives "99 79" with 99 colored and
        // struck through. A blank originPrice drops the separating space.
        return Spanny()
            .append(entity.originPrice, ForegroundColorSpan(context.getColor(R.color.color_store_product_origin_price)), StrikethroughSpan())
            .append(if (entity.originPrice.isBlank()) "" else " ")
            .append(entity.presentPrice)
    }

    private fun updateBinding() {
        binding?.setProduct(entity)
        binding?.setProductView(this)
    }

    // </editor-fold>
    // <editor-fold desc="Exposed">
    fun setData(entity: ProductEntity) {
        this.entity = entity
        // onBind runs before the layout is rebound with the new entity.
        entity.action?.onBind()
        updateBinding()
        binding?.priceView?.text = buildPriceText()
        // An empty tag gives empty text. Otherwise the tag is formatted into the
        // point_deduct_value_text string.
        binding?.tvPointDeconductTag?.text = if (entity.pointsDeductionTag.isNullOrEmpty()) "" else context.getString(com.ixlalor.store.base.component.R.string.point_deduct_value_text, entity.pointsDeductionTag)
    }

    fun handleItemClick() {
        // Uses the entity setData last stored, and does nothing without an action.
        entity.action?.onItemClick()
    }
    // </editor-fold>
}
