/*
 * Binds SysInfoActivity's rows to two layouts, choosing both the layout and the text fields to
 * fill from each entity's itemType.
 */
package com.oppo.store.debugtool.sys

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oppo.store.debugtool.R

class SysInfoAdapter: BaseMultiItemQuickAdapter<SysInfoAdapter.ItemEntity, BaseViewHolder>() {
    init {
        // Registers the two row types. convert fills text only for these two types, so any other
        // itemType binds no text.
        addItemType(ItemEntity.TYPE_TITLE, R.layout.item_sys_title)
        addItemType(ItemEntity.TYPE_INFO, R.layout.item_sys_info)
    }
    
    override fun convert(holder: BaseViewHolder, item: ItemEntity) {
        when(item.itemType) {
            ItemEntity.TYPE_TITLE -> {
                holder.getView<TextView>(R.id.tv_title).text = item.name
            }
            ItemEntity.TYPE_INFO -> {
                holder.getView<TextView>(R.id.label).text = item.name
                holder.getView<TextView>(R.id.text).text = item.value
            }
        }
    }
    
    
    data class ItemEntity(
        override val itemType: Int,
        var name:String = "",
        var value:String = ""
    ): MultiItemEntity {
        companion object {
            /**
             * Only the fact that these codes differ matters here: they select the layout in the
             * init block and the branch in convert.
             */
            const val TYPE_TITLE = 999
            const val TYPE_INFO = 201
        }
    }
}
