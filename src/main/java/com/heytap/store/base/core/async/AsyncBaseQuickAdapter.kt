package com.heytap.store.base.core.async

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * BaseQuickAdapter over a data-binding item layout: convert gets the item view's binding (null
 * when the layout has none).
 */
abstract class AsyncBaseQuickAdapter<T>(@LayoutRes layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    abstract fun convert(binding: ViewDataBinding?, holder: BaseViewHolder, item: T)

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        if (DataBindingUtil.getBinding<ViewDataBinding>(viewHolder.itemView) == null) {
            try {
                DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            } catch (e: Exception) {
                // A layout without data binding keeps a null binding.
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        convert(DataBindingUtil.getBinding(holder.itemView), holder, item)
    }
}
