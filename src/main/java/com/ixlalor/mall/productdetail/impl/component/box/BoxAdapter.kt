/*
 * Feeds packing-list items into a list. Each row's layout is bound once, when its holder is
 * created; each convert call then hands the item to the row's BoxItemView and sizes it. convert
 * finds that binding through getBinding, and without it every safe call would skip the row.
 */
package com.ixlalor.mall.productdetail.impl.component.box

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailBoxAdapterItemBinding

class BoxAdapter :
    BaseQuickAdapter<BoxItemEntity, BaseViewHolder>(R.layout.item_product_detail_box_adapter_item) {
    override fun convert(holder: BaseViewHolder, item: BoxItemEntity) {
        val binding = DataBindingUtil.getBinding<ItemProductDetailBoxAdapterItemBinding>(
            holder.itemView
        )
        binding?.boxItemView?.setData(item)
        // The row is 13/45 of the screen width. Multiplying before dividing keeps integer
        // precision: 1080 px gives 1080*13/45 = 312 px, about 3.5 items in view.
        binding?.boxItemView?.layoutParams?.width =
            context.resources.displayMetrics.widthPixels * 13 / 45
        binding?.executePendingBindings()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ItemProductDetailBoxAdapterItemBinding>(viewHolder.itemView)

    }
}
