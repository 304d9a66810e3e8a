package com.ixlalor.mall.productdetail.impl.fragment

import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.mall.productdetail.view.DetailNestedScrollView
import kotlin.jvm.internal.Ref

class ProductDetailScrollListener(
    private val scrollOffset: Int,
    private val fragment: ProductDetailFragment,
    private val totalScrollY: Ref.IntRef,
) : RecyclerView.OnScrollListener() {

    /**
     * A dy of zero counts as upward. A call made while the user drags queues a 1000 ms
     * smooth scroll of scrollOffset in the scroll direction.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (dy > 0) {
                recyclerView.smoothScrollBy(0, scrollOffset, null, 1000)
            } else {
                recyclerView.smoothScrollBy(0, -scrollOffset, null, 1000)
            }
        }
        fragment.checkSpecsCompareVisibility()
        // The sum is kept in a shared IntRef so the fragment reads the same running total.
        totalScrollY.element += dy
        //滑到顶部时重置累计滚动距离
        if (!recyclerView.canScrollVertically(-1)) {
            totalScrollY.element = 0
        }
        //滑到底部时通知外层滚动容器
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
            // At the bottom the total is pinned to scrollOffset rather than the summed dy.
            totalScrollY.element = scrollOffset
            (fragment.binding?.detailScrollView as DetailNestedScrollView).setParentScrolled(true)
        }
    }
}
