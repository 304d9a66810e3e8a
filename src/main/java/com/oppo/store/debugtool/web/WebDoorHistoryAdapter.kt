package com.oppo.store.debugtool.web

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oppo.store.debugtool.R

/**
 * The web door's history list: one visited URL per row (item_web_door_history).
 */
class WebDoorHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_web_door_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.content, item)
    }
}
