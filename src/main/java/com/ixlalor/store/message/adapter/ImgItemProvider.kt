/*
 * Renders image-and-text messages in the message list. onViewHolderCreated attaches a data binding
 * to each new row view, and convert later reads that binding back and gives it a
 * SpreadMessageEntity built from the message. The adapter picks this provider for rows whose style
 * equals IMAGE_TEXT's value.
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
import com.ixlalor.store.message.databinding.ItemSpreadMessageBinding

class ImgItemProvider : BaseItemProvider<MessageResponse>() {

    override val itemViewType: Int by lazy {
        MessageResponse.MessageStyle.IMAGE_TEXT.value
    }

    override val layoutId: Int by lazy {
        R.layout.item_spread_message
    }

    /**
     * The message title is kept here, while the text provider passes an empty one; the cover is
     * null when the message has no image.
     */
    private fun toSpreadMessage(data: MessageResponse): SpreadMessageEntity {
        return SpreadMessageEntity(
            DateUtil.formatDate(data.createTime),
            data.image?.imageUrl,
            data.title,
            data.content,
        )
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MessageResponse) {
        // This finds only the binding created in onViewHolderCreated; if that step is skipped,
        // getBinding returns null and the row stays unfilled.
        val binding: ItemSpreadMessageBinding? = DataBindingUtil.getBinding(helper.itemView)
        binding?.let { viewBinding ->
            viewBinding.setSpreadMessage(toSpreadMessage(item))
        }
    }

}
