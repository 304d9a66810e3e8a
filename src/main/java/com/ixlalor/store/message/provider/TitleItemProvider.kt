/*
 * Renders section header rows: each MessageResponse with the TITLE view type shows only its
 * moduleTitle in titleText and has no click handling. onViewHolderCreated attaches the binding
 * that convert then looks up.
 */
package com.ixlalor.store.message.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.message.R
import com.ixlalor.store.message.data.MessageResponse
import com.ixlalor.store.message.databinding.ItemTitleMessageBinding
import com.ixlalor.store.message.enums.MessageStyle

class TitleItemProvider : BaseItemProvider<MessageResponse>() {
    override val itemViewType: Int by lazy { MessageStyle.TITLE.value }

    override val layoutId: Int by lazy { R.layout.item_title_message }

    override fun convert(
        helper: BaseViewHolder,
        item: MessageResponse
    ) {
        // If the binding lookup returns null the text is left unset; a null moduleTitle sets an
        // empty text.
        DataBindingUtil.getBinding<ItemTitleMessageBinding>(helper.itemView)?.titleText?.text =
            item.moduleTitle
    }

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
