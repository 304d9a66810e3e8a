package com.heytap.store.base.core.async

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner adapter whose pages are data-binding layouts: onAsyncCreateHolder inflates a page,
 * onBindView gets the page's binding with the item.
 */
abstract class AsyncBannerAdapter<T, VH : RecyclerView.ViewHolder>(datas: List<T>) : BannerAdapter<T, VH>(datas) {

    /** Called once for each page binding that is created. */
    abstract fun onHolderCreated(binding: ViewDataBinding, viewType: Int)

    abstract fun onBindView(binding: ViewDataBinding?, holder: VH, item: T?, position: Int, realPosition: Int)

    /** Inflates layoutRes for a new page and returns its root view. */
    open fun onAsyncCreateHolder(parent: ViewGroup, viewType: Int, @LayoutRes layoutRes: Int): View {
        val binding: ViewDataBinding? =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)
        if (binding == null) {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false).also {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        onHolderCreated(binding, viewType)
        return binding.root
    }

    override fun onBindView(holder: VH, data: T, position: Int, size: Int) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        onBindView(binding, holder, data, holder.bindingAdapterPosition, position)
    }
}
