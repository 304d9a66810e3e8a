/*
 * Hosts a pull-to-refresh list that shows one feed item at a time. The init block inflates the
 * layout, keeps the recycler view and configures the refresh container. The adapter is created
 * only on the first bindFeed call, so until then setEntity still stores the entity but changes no
 * rows. Both setEntity and bindFeed load only the first entry of the entity's item list, and an
 * empty list leaves the shown row unchanged.
 */
package com.ixlalor.mall.discover.component.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.databinding.DiscoverFeedViewBinding
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: DiscoverFeedViewBinding
    var recyclerView: RecyclerView? = null
    private var adapter: FeedAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    @JvmField var entity: FeedEntity = FeedEntity()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.discover_feed_view,
            this,
            true
        )
        recyclerView = binding.feedRecyclerView
        initRefreshLayout()
    }

    /**
     * Pull-to-refresh stays on, but load-more needs a deliberate pull: it never starts
     * automatically or on a short list. The content also ignores touches while refreshing or
     * loading.
     */
    private fun initRefreshLayout() {
        refreshLayout = binding.feedRefreshLayout
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
    }

    /**
     * The adapter keeps the view model from the first bindFeed call, because later calls skip this
     * setup.
     */
    private fun setAdapter(viewModel: NewDiscoverViewModel) {
        adapter = FeedAdapter(viewModel)
        val layoutManager = LinearWrapperLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.feedRecyclerView.layoutManager = layoutManager
        // Change animations are turned off just after this, so refreshItem redraws the row in
        // place without a cross-fade.
        binding.feedRecyclerView.adapter = adapter
        (recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun setEntity(newEntity: FeedEntity) {
        entity = newEntity
        // Only the first feed item is shown in the list.
        if (entity.feedItemList.isNotEmpty()) {
            adapter?.setList(arrayListOf(entity.feedItemList.first()))
        }
    }

    fun autoRefresh() {
        refreshLayout?.autoRefreshAnimationOnly()
    }

    fun finishRefreshing() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    /**
     * Negative indices are ignored. Because the list holds at most one item, 0 is the only index
     * that matches a row.
     */
    fun refreshItem(index: Int) {
        if (index >= 0) {
            adapter?.notifyItemChanged(index)
        }
    }

    fun bindFeed(feedEntity: FeedEntity, viewModel: NewDiscoverViewModel) {
        if (adapter == null) setAdapter(viewModel)
        entity = feedEntity
        if (entity.feedItemList.isNotEmpty()) {
            adapter?.setList(arrayListOf(entity.feedItemList.first()))
        }
    }
}
