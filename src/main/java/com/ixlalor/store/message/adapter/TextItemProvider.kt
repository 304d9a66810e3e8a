/*
 * Renders plain-style messages in the message list. onViewHolderCreated attaches a data binding to
 * each new row view, and convert reads it back to set a SpreadMessageEntity built from the
 * message. The adapter picks this provider for rows whose style equals DEFAULT's value.
 */
package com.ixlalor.store.message.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.data.SpreadMessageEntity
import com.ixlalor.store.message.databinding.ItemCampaignMessageBinding

class TextItemProvider : BaseItemProvider<MessageResponse>() {

    override val itemViewType: Int by lazy {
        MessageResponse.MessageStyle.DEFAULT.value
    }

    override val layoutId: Int by lazy {
        R.layout.item_campaign_message
    }

    /**
     * The title is always empty here, so the row gets only the date, the content and, when the
     * message has an image, its URL as the cover.
     */
    private fun toSpreadMessage(data: MessageResponse): SpreadMessageEntity {
        return SpreadMessageEntity(
            DateUtil.formatDate(data.createTime),
            data.image?.imageUrl,
            "",
            data.content,
        )
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MessageResponse) {
        // This returns null unless onViewHolderCreated bound the view first, and in that case
        // nothing is set.
        val binding: ItemCampaignMessageBinding? = DataBindingUtil.getBinding(helper.itemView)
        binding?.let { viewBinding ->
            viewBinding.setSpreadMessage(toSpreadMessage(item))
        }
    }

}
