/*
 * Fills each message-category row by converting a MessageCategoryResponse into a
 * MessageCategoryEntity and setting it on the row's data binding. The entity also carries a click
 * callback that opens MessageListActivity for that category, passing its id, name and logo.
 */
package com.ixlalor.store.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.message.MessageListActivity
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageCategoryEntity
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.databinding.ItemMessageCategoryBinding

class MessageCategoryAdapter : BaseQuickAdapter<MessageCategoryResponse, BaseDataBindingHolder<ItemMessageCategoryBinding>>(R.layout.item_message_category) {

    private fun toCategoryEntity(data: MessageCategoryResponse): MessageCategoryEntity {
        val latestMessage = data.lastMessage
        // With no last message, both the date and the content end up null.
        val formatDate = if (latestMessage == null) null else DateUtil.formatDate(latestMessage.createTime)
        return MessageCategoryEntity(
            title = data.categoryName,
            icon = data.categoryLogo,
            date = formatDate,
            isNewMessage = data.hasNewMessage,
            content = data.lastMessage?.content,
            clickCallback = { MessageListActivity.startActivity(context, "${data.categoryId}", data.categoryName ?: "", data.categoryLogo) },
        )
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMessageCategoryBinding>, item: MessageCategoryResponse) {
        holder.dataBinding?.let {
            it.setMessageCategory(toCategoryEntity(item))
            // Applies the new values at once rather than on a later frame, so a reused row does
            // not briefly keep the previous category's data.
            it.executePendingBindings()
        }
    }
}
