/*
 * Binds highlight items into rows that each hold a HighLightItemView, widening each row to a fixed
 * share of the screen when the list is horizontal.
 */
package com.ixlalor.mall.productdetail.impl.component.highLight

import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductDetailHighlightAdapterItemBinding

/**
 * Highlight Item Adapter
 */
internal class HighlightAdapter :
    BaseQuickAdapter<HighlightItemEntity, BaseViewHolder>(
        R.layout.item_product_detail_highlight_adapter_item
    ) {
    /**
     * The default 0 equals LinearLayout.HORIZONTAL, so rows are sized for horizontal scrolling
     * until setLayoutMode sets another value.
     */
    private var layoutMode = 0

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Attaching the binding here lets convert fetch it with getBinding; without it, convert's
        // safe calls would skip every row.
        DataBindingUtil.bind<ItemProductDetailHighlightAdapterItemBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: HighlightItemEntity) {
        val binding = DataBindingUtil.getBinding<ItemProductDetailHighlightAdapterItemBinding>(holder.itemView)
        if (layoutMode == LinearLayout.HORIZONTAL) {
            // Multiplies before dividing so integer math keeps precision: a 1080 px screen gives
            // 1080 * 328 / 360 = 984 px.
            binding?.item?.layoutParams?.width = context.resources.displayMetrics.widthPixels * 328 / 360
        }
        binding?.item?.setData(item)
        binding?.executePendingBindings()
    }

    fun setLayoutMode(orientation: Int) {
        this.layoutMode = orientation
    }
}
