/*
 * Scrolls the page's scroll view to the first adapter item with a given moduleId. The target is
 * the item view's y plus an offset, and a positive offset also adds the header height.
 */
package com.ixlalor.mall.productdetail.helper

import com.ixlalor.mall.productdetail.impl.adapter.ProductDetailAdapter
import com.ixlalor.mall.productdetail.impl.databinding.FragmentProductDetailsLayoutBinding

object ProductDetailFragmentViewScrollHelper {

    fun scrollToModule(moduleId: Int, offset: Int, adapter: ProductDetailAdapter?, binding: FragmentProductDetailsLayoutBinding?) {
        val index = adapter?.data?.indexOfFirst { it.moduleId == moduleId }
        index?.let {
            if (it >= 0) {
                // An item that is not laid out has no view holder, so its y counts as 0.
                val firstItemView = binding?.recyclerView?.findViewHolderForAdapterPosition(it)?.itemView
                // A positive offset also skips the header height
                val scrollY = when {
                    offset > 0 -> offset + (firstItemView?.y?.toInt() ?: 0) + (binding?.headerView?.height
                        ?: 0)
                    else -> offset + (firstItemView?.y?.toInt() ?: 0)
                }
                binding?.scrollView?.smoothScrollTo(
                    0,
                    scrollY
                )
            }
        }
    }
}
