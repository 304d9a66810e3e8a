/*
 * Binds DebugToolsAdapter.ItemEntity rows to one of two layouts chosen by itemType: 999 rows show
 * a group title and 201 rows show a tool name with icon. Click handling lives in the activity,
 * which reads each item's callback.
 */
package com.oppo.store.debugtool

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DebugToolsAdapter : BaseMultiItemQuickAdapter<DebugToolsAdapter.ItemEntity, BaseViewHolder>(
    null
) {

    init {
        // 999: group title, 201: tool item
        addItemType(999, R.layout.item_debug_group_title)
        addItemType(201, R.layout.item_debug_tool)
    }

    /**
     * Item types other than 999 and 201 get no binding.
     */
    override fun convert(holder: BaseViewHolder, item: ItemEntity) {
        when (item.itemType) {
            999 -> {
                holder.getView<TextView>(R.id.tv_title_name).text = item.name
            }

            201 -> {
                holder.getView<TextView>(R.id.name).text = item.name
                // icon defaults to 0, which only header items leave unset; tool items pass a
                // drawable.
                holder.getView<ImageView>(R.id.icon).setImageResource(item.icon)
            }
        }
    }

    /**
     * itemType picks the layout; callback is invoked by the activity with the clicked view, and
     * null means the row does nothing on click.
     */
    data class ItemEntity(
        override val itemType: Int,
        val name: String = "",
        val icon: Int = 0,
        val callback: ((View) -> Unit)? = null
    ) : MultiItemEntity {

        companion object
    }
}
