/*
 * Binds each SingleProductEntity into a pad grid cell, filling the badge text and reporting each
 * bind to the item's action as an exposure.
 */
package com.ixlalor.store.base.component.singleproduct

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemPadSingleProductLayoutBinding

class PadSingleProductAdapter : BaseQuickAdapter<SingleProductEntity, BaseDataBindingHolder<ItemPadSingleProductLayoutBinding>>(
    R.layout.item_pad_single_product_layout
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemPadSingleProductLayoutBinding>,
        item: SingleProductEntity
    ) {
        holder.dataBinding?.singleProduct = item
        // An empty pointsDeduction leaves the badge blank; otherwise the badge shows the formatted
        // point_deduct_value_text string.
        holder.dataBinding?.badgeView?.text = if (item.pointsDeduction.isEmpty()) "" else holder.itemView.context.getString(R.string.point_deduct_value_text, item.pointsDeduction)
        addChildClickViewIds(R.id.product_img)
        // This runs on every bind, so an item that is rebound after scrolling is reported again.
        holder.dataBinding?.singleProduct?.action?.onExpose(item)
    }
}
