/*
 * Shows selected filter tags as removable chips. Each item view is data-bound once when created,
 * and convert sets its label and close action. Tapping close first notifies the remove callback
 * and then drops the item from the adapter's list. setTags replaces the whole list.
 */
package com.ixlalor.mall.category.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.api.response.FilterTagResponse
import com.ixlalor.mall.category.databinding.CategoryFilterTagItemBinding

class CategoryFilterTagAdapter constructor() :
    BaseQuickAdapter<FilterTagResponse, BaseViewHolder>(R.layout.category_filter_tag_item) {

    private var removeCallback: ((FilterTagResponse) -> Unit)? = null
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Binding here, once per holder, lets convert fetch the existing binding with getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: FilterTagResponse) {
        val binding: CategoryFilterTagItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.tagText?.text = item.optName
        binding?.closeIcon?.setOnClickListener {
            // The callback runs before removal, so the listener still sees the item in the
            // adapter's data.
            removeCallback?.invoke(item)
            remove(item)
        }
        binding?.executePendingBindings()
    }

    fun setRemoveCallback(callback: ((FilterTagResponse) -> Unit)?) {
        removeCallback = callback
    }

    fun setTags(tags: ArrayList<FilterTagResponse>) {
        setList(tags)
    }
}
