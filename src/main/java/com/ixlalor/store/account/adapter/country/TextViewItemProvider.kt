/*
 * Draws TEXT country rows. Each new item view gets a data binding when it is created, and convert
 * later looks that binding up and feeds it the item's textViewEntity.
 */
package com.ixlalor.store.account.adapter.country

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.store.account.R
import com.ixlalor.store.account.data.entity.CountryPickerEntity
import com.ixlalor.store.account.databinding.ItemCountryTextViewBinding

class TextViewItemProvider : BaseItemProvider<CountryPickerEntity>() {
    private val itemViewTypeLazy: Lazy<Int> = lazy {
        CountryPickerEntity.ItemType.TEXT.value
    }
    private val layoutIdLazy: Lazy<Int> = lazy {
        R.layout.item_country_text_view
    }

    override fun convert(helper: BaseViewHolder, item: CountryPickerEntity) {
        val binding = DataBindingUtil.getBinding<ItemCountryTextViewBinding>(helper.itemView)
        binding?.entity = item.textViewEntity
        // Applies the new entity at once, so a recycled view does not show the previous row's text
        // until the next frame.
        binding?.executePendingBindings()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemCountryTextViewBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int
        get() = itemViewTypeLazy.value

    override val layoutId: Int
        get() = layoutIdLazy.value
}
