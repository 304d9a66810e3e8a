package com.ixlalor.store.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.message.MessageListActivity
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageCategoryEntity
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.databinding.ItemMessageCategoryBinding

/**
 * Builds one row per message category.
 */
class MessageCategoryAdapter : BaseQuickAdapter<MessageCategoryResponse, BaseDataBindingHolder<ItemMessageCategoryBinding>>(R.layout.item_message_category) {

    private fun toCategoryEntity(data: MessageCategoryResponse): MessageCategoryEntity {
        val latestMessage = data.latestMessage
        // Stays null when the category has no latest message; content below is null in that case
        // too.
        val formatDate = if (latestMessage == null) null else DateUtil.formatDate(latestMessage.date)
        return MessageCategoryEntity(
            title = data.title,
            icon = data.icon,
            date = formatDate,
            isNewMessage = data.isNew,
            content = data.latestMessage?.content,
            clickCallback = { MessageListActivity.start(context, "${data.id}", data.title ?: "", data.icon) },
        )
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMessageCategoryBinding>, item: MessageCategoryResponse) {
        holder.dataBinding?.let {
            it.messageCategory = toCategoryEntity(item)
            // Applies the new entity at once, so a recycled row does not briefly show the previous
            // category.
            it.executePendingBindings()
        }
    }
}
