/*
 * Binds each regular-list row. convert sets the row entity on its binding and fills a nested
 * horizontal RecyclerView with the row's strings through a ProductRegularListItemAdapter. After
 * layout, a one-shot global layout listener waits 200 ms and then shows the row's divider only
 * when the nested list has items past its last fully visible one. isScrollable does that check and
 * expects the LinearLayoutManager that convert installs.
 */
package com.ixlalor.mall.productdetail.impl.component.regularlist

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.databinding.ItemProductRegularListViewBinding

/**
 * 常规的数据列表（不可选择），只可以横向滚动展示
 */
class ProductRegularListAdapter :
    BaseQuickAdapter<RegularListItemEntity, BaseDataBindingHolder<ItemProductRegularListViewBinding>>(
        R.layout.item_product_regular_list_view
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemProductRegularListViewBinding>,
        item: RegularListItemEntity
    ) {
        holder.dataBinding?.let { binding ->
            binding.entity = item

            val recycler = binding.regularListRv
            recycler.layoutManager = LinearLayoutManager(recycler.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // A new inner adapter is built on every bind, and a null string list leaves it empty.
            val adapter = ProductRegularListItemAdapter().apply {
                item.regularListItemList?.let {
                    setItems(it)
                }
            }
            recycler.adapter = adapter
            // Rows are recycled, so convert can run again on the same RecyclerView; checking the
            // existing decorations keeps one RegularListItemDecoration instead of adding one more
            // on each bind.
            if ((0 until recycler.itemDecorationCount).none { recycler.getItemDecorationAt(it) is RegularListItemDecoration }) {
                recycler.addItemDecoration(RegularListItemDecoration())
            }

            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // The 200 ms delay gives the nested list time to lay out its items before it
                    // is measured; the `this` passed below is the listener itself, so the listener
                    // can unregister itself.
                    binding.regularListRv.postDelayed({
                        applyScrollableVisibility(
                            binding,
                            this,
                            this@ProductRegularListAdapter,
                            holder
                        )
                    }, 200)
                }

            }
            // listen layout
            binding.regularListRv.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

    }

    private fun applyScrollableVisibility(
        binding: ItemProductRegularListViewBinding,
        o: ViewTreeObserver.OnGlobalLayoutListener,
        adapter: ProductRegularListAdapter,
        holder: BaseDataBindingHolder<ItemProductRegularListViewBinding>
    ) {
        // Removing the listener first makes the check run once per registration rather than on
        // every later layout pass.
        binding.regularListRv.viewTreeObserver.removeOnGlobalLayoutListener(o)

        val recyclerView = binding.regularListRv
        val recyclerScrollable = adapter.isScrollable(recyclerView)
        if (recyclerScrollable) {
            //显示分割线
            holder.dataBinding?.dividerView?.visibility = View.VISIBLE
        } else {
            //不显示分割线
            holder.dataBinding?.dividerView?.visibility = View.GONE
        }
        LogUtils.d("ProductRegularListAdapter", "recyclerScrollable  :  $recyclerScrollable")
    }

    /**
     * Compares the last fully visible position with the final index: with 5 items and index 2 the
     * last fully visible, 2 < 4 gives true. An empty adapter yields NO_POSITION (-1) against -1,
     * so the result is false. The cast throws if the layout manager is not linear.
     */
    fun isScrollable(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val adapter = recyclerView.adapter
        return adapter != null && layoutManager
            .findLastCompletelyVisibleItemPosition() < adapter.itemCount - 1
    }
}
