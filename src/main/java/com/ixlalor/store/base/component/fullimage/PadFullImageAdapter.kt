/*
 * A list adapter binds each FullImageEntity into a pad full-image row. It gives both of the row's
 * buttons the item's buttonColor as their stroke and the same ripple color.
 */
package com.ixlalor.store.base.component.fullimage

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.R
import com.ixlalor.store.base.component.databinding.ItemPadFullImageBinding

class PadFullImageAdapter : BaseQuickAdapter<FullImageEntity, BaseDataBindingHolder<ItemPadFullImageBinding>>(
    R.layout.item_pad_full_image) {

    /**
     * The colors are set on every bind, so a recycled holder never keeps the stroke color of a
     * previous item.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemPadFullImageBinding>, item: FullImageEntity) {
        holder.dataBinding?.setFullImage(item)
        holder.dataBinding?.primaryButton?.run {
            strokeColor = ColorStateList.valueOf(item.buttonColor)
            rippleColor = ColorStateList.valueOf(context.getColor(com.heytap.store.base.widget.R.color.color_topic_ripple_bg))
        }
        holder.dataBinding?.secondaryButton?.run {
            strokeColor = ColorStateList.valueOf(item.buttonColor)
            rippleColor = ColorStateList.valueOf(context.getColor(com.heytap.store.base.widget.R.color.color_topic_ripple_bg))
        }
    }
}
