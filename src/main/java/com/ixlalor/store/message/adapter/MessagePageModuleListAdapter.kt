/*
 * Renders a mixed message list in which each MessageResponse row is bound by one of three
 * registered providers, chosen from the row's style value. The title provider takes no arguments,
 * while the notification and promotion providers share the view model and category response passed
 * to the adapter.
 */
package com.ixlalor.store.message.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.store.message.data.MessageCategoryResponse
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.enums.MessageStyle
import com.ixlalor.store.message.provider.NotificationItemProvider
import com.ixlalor.store.message.provider.PromotionItemProvider
import com.ixlalor.store.message.provider.TitleItemProvider
import com.ixlalor.store.message.viewmodel.MessageVModel

class MessagePageModuleListAdapter(
    categoryId: String,
    messageVModel: MessageVModel,
    messageCategoryResponse: MessageCategoryResponse?
) : BaseProviderMultiAdapter<MessageResponse>() {

    init {
        addItemProvider(TitleItemProvider())
        addItemProvider(
            NotificationItemProvider(
                categoryId = categoryId,
                messageVModel = messageVModel,
                messageCategoryResponse = messageCategoryResponse
            )
        )
        addItemProvider(
            PromotionItemProvider(
                messageVModel = messageVModel,
                messageCategoryResponse = messageCategoryResponse
            )
        )
    }

    /**
     * Two styles collapse onto one type: a NOT_DATE_PROMOTION row returns PROMOTION.value, the
     * same as a PROMOTION row. Any unrecognised style yields -1.
     */
    override fun getItemType(data: List<MessageResponse>, position: Int): Int {
        val style = data[position].style
        return when (style) {
            MessageStyle.TITLE.value -> MessageStyle.TITLE.value
            MessageStyle.NOTIFICATION.value -> MessageStyle.NOTIFICATION.value
            MessageStyle.PROMOTION.value -> MessageStyle.PROMOTION.value
            MessageStyle.NOT_DATE_PROMOTION.value -> MessageStyle.PROMOTION.value
            else -> -1
        }
    }
}
