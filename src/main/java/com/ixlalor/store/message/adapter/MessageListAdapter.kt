/*
 * Routes each message to a row provider by its style. DEFAULT goes to TextItemProvider and
 * IMAGE_TEXT goes to ImgItemProvider, matched through each provider's itemViewType.
 */
package com.ixlalor.store.message.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.store.message.data.MessageResponse

class MessageListAdapter : BaseProviderMultiAdapter<MessageResponse>() {

    init {
        addItemProvider(TextItemProvider())
        addItemProvider(ImgItemProvider())
    }

    override fun getItemType(data: List<MessageResponse>, position: Int): Int {
        // The style value itself serves as the view type, and any other style maps to -1.
        return when (data[position].style) {
            MessageResponse.MessageStyle.DEFAULT.value -> {
                MessageResponse.MessageStyle.DEFAULT.value
            }
            MessageResponse.MessageStyle.IMAGE_TEXT.value -> {
                MessageResponse.MessageStyle.IMAGE_TEXT.value
            }
            else -> {
                -1
            }
        }
    }
}
