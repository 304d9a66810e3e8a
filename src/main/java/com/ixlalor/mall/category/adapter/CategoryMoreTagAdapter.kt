/*
 * Shows one group of filter tags, where any number of tags can be checked at once. Each row binds
 * an ItemFilterTagVModel. A click syncs the row's checkbox with the tag's isChecked and reports
 * the adapter's tagIndex and the tag to checkListener. Bindings are created per holder in
 * onItemViewHolderCreated, so convert can fetch them.
 */
package com.ixlalor.mall.category.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.FilterTagResponse
import com.ixlalor.mall.category.databinding.ItemFilterTagBinding
import com.ixlalor.mall.category.viewmodel.ItemFilterTagVModel

/**
 * tagIndex is sent with every callback, so one listener shared by several of these adapters can
 * tell which group a tag came from.
 */
class CategoryMoreTagAdapter(private val tagIndex: Int) :
    BaseQuickAdapter<FilterTagResponse, BaseViewHolder>(R.layout.item_filter_tag) {
    private var checkListener: ((index: Int, tag: FilterTagResponse) -> Unit)? = null
    private var tags: ArrayList<FilterTagResponse>? = arrayListOf()

    override fun convert(holder: BaseViewHolder, item: FilterTagResponse) {
        val binding = DataBindingUtil.getBinding<ItemFilterTagBinding>(holder.itemView)
        // The checkbox is reset from the model on each bind, so a recycled row does not keep the
        // previous tag's state.
        binding?.checkBox?.isChecked=item.isChecked
        val vmodel = ItemFilterTagVModel(item).also {
            it.listener = { onTagClicked(binding, this@CategoryMoreTagAdapter, it) }
        }

        binding?.setViewModel(vmodel)
        binding?.executePendingBindings()
    }

    fun setTagList(tags: ArrayList<FilterTagResponse>?) {
        this.tags = tags
        setList(tags)
    }

    companion object {
        private fun onTagClicked(binding: ItemFilterTagBinding?, adapter: CategoryMoreTagAdapter, option: FilterTagResponse) {
            // Uses the binding captured when the row was bound. The checkbox follows
            // option.isChecked before the listener gets the tag and the group index.
            binding?.checkBox?.isChecked=option.isChecked
            adapter.checkListener?.invoke(adapter.tagIndex, option)
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setOnTagCheckedListener(listener: ((index: Int, tag: FilterTagResponse) -> Unit)?) {
        this.checkListener = listener
    }
}
