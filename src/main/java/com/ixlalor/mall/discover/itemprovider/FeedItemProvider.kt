/*
 * Renders the feed item row type of a multi-type RecyclerView adapter through data binding, and
 * keeps like and collect state in those rows current. The constructor subscribes to two RxBus
 * events whose handlers run on the main thread; their subscriptions go into the supplied
 * CompositeDisposable, which the caller disposes. Each handler first records the new behaviour
 * state for preloading. It then writes counts and flags into the FeedEntity cached by the latest
 * convert call, finds the matching row in the hosting fragment's adapter, and refreshes it only if
 * its view holder is currently laid out.
 */
package com.ixlalor.mall.discover.itemprovider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.rxbus.RxBus
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.component.feed.FeedEntity
import com.ixlalor.mall.discover.component.feed.FeedItemEntity
import com.ixlalor.mall.discover.component.feed.FeedItemModuleType
import com.ixlalor.mall.discover.component.feed.FeedItemView
import com.ixlalor.mall.discover.component.feed.FeedModuleEntity
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView
import com.ixlalor.mall.discover.databinding.FeedItemViewLayoutBinding
import com.ixlalor.mall.discover.fragment.NewDiscoverFragment
import com.ixlalor.mall.discover.fragment.NewTopicsFragment
import com.ixlalor.mall.discover.helper.DiscoverDataPreLoadHelper
import com.ixlalor.mall.discover.photoview.VideoEntity
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.mall.webview.entity.BottomEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FeedItemProvider(
    private val compositeDisposable: CompositeDisposable,
    private val fragment: Fragment,
    private val viewModel: NewDiscoverViewModel,
    private var source: String
) : BaseItemProvider<DiscoverModuleEntity>() {

    /**
     * Both fields are overwritten on every convert, so event handlers search only the feed list
     * and response of the most recently bound item. Until the first bind they are null, and
     * updates return early.
     */
    private var feedEntity: FeedEntity? = null
    private var discoverResponse: DiscoverResponse? = null

    init {
        subscribeVideoUpdates()
        subscribeBottomUpdates()
    }

    /**
     * Yields the FEEDS_ITEM_MODULE ordinal, which the multi-type adapter uses to send that module
     * type to this provider.
     */
    override val itemViewType: Int by lazy {
        DiscoverModuleEntity.ModuleType.FEEDS_ITEM_MODULE.ordinal
    }

    override val layoutId: Int = R.layout.feed_item_view_layout

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches a binding to the newly inflated item view so that getBinding in convert finds
        // it; without this, getBinding would return null and nothing would bind.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverModuleEntity) {
        discoverResponse = item.discoverResponse
        feedEntity = item.feedEntity
        val binding = DataBindingUtil.getBinding<FeedItemViewLayoutBinding>(helper.itemView)
        // Rows whose entity has no feedItemEntity are left unbound; executePendingBindings applies
        // the binding now instead of at the next frame.
        item.feedItemEntity?.let {
            binding?.feedItemView?.bind(it, viewModel, helper.adapterPosition)
            binding?.executePendingBindings()
        }
    }

    private fun updateVideoEntity(videoEntity: VideoEntity) {
        // The cached feed list is searched by the bottom bar's contentCode, while the adapter scan
        // below matches on the module's feedItemEntity contentCode.
        val index = feedEntity?.feedItemList?.indexOfFirst { it.bottomBarEntity?.contentCode == videoEntity.contentCode }
        if (index == null || index < 0) return
        val feedItemEntity = feedEntity?.feedItemList?.get(index)
        feedItemEntity?.bottomBarEntity?.collectNum = videoEntity.collectNum
        feedItemEntity?.bottomBarEntity?.likeNum = videoEntity.likeNum
        feedItemEntity?.bottomBarEntity?.isUserCollect = videoEntity.collected
        feedItemEntity?.bottomBarEntity?.isUserLike = videoEntity.liked
        feedItemEntity?.videoContentEntity?.curPosition = videoEntity.curPosition

        feedItemEntity?.let {
            var i = -1
            var reyclerView: RecyclerView? = null
            if (fragment is NewDiscoverFragment) {
                reyclerView = fragment.getRecyclerView()
                // forEachIndexed keeps overwriting i, so the last match wins: contentCodes [A, B,
                // A] searched for A give i = 2.
                fragment.getDiscoverAdapter()?.data?.forEachIndexed { index, any ->
                    if ((any as DiscoverModuleEntity).feedItemEntity?.contentCode == videoEntity.contentCode) {
                        i = index
                    }
                }
            } else if (fragment is NewTopicsFragment) {
                reyclerView = fragment.recyclerView
                fragment.topicsAdapter?.data?.forEachIndexed { index, any ->
                    if ((any as DiscoverModuleEntity).feedItemEntity?.contentCode == videoEntity.contentCode) {
                        i = index
                    }
                }
            }
            // Because let is inline, this return leaves updateVideoEntity itself; with no match
            // there is no row to rebind.
            if (i < 0) return
            // findViewHolderForAdapterPosition returns null for rows not currently laid out, so
            // off-screen rows are skipped here.
            val itemView = reyclerView?.findViewHolderForAdapterPosition(i)?.itemView
            (itemView as? FeedItemView)?.let {
                it.bind(feedItemEntity, viewModel, i)
                DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings()
            }
        }
    }

    private fun updateBottomBar(bottomEntity: BottomEntity) {
        val index = feedEntity?.feedItemList?.indexOfFirst { it.bottomBarEntity?.contentCode == bottomEntity?.contentCode }
        if (index == null || index < 0) return
        // Unlike the video path, values come from the preload behaviour cache when it has an
        // entry, and fall back to the event's values otherwise.
        applyBottomEntityToItem(index, bottomEntity)

        var i = -1
        var reyclerView: RecyclerView? = null
        if (fragment is NewDiscoverFragment) {
            reyclerView = fragment.getRecyclerView()
            fragment.getDiscoverAdapter()?.data?.forEachIndexed { index, any ->
                if ((any as DiscoverModuleEntity).feedItemEntity?.contentCode == bottomEntity.contentCode) {
                    i = index
                }
            }
        } else if (fragment is NewTopicsFragment) {
            reyclerView = fragment.recyclerView
            fragment.topicsAdapter?.data?.forEachIndexed { index, any ->
                if ((any as DiscoverModuleEntity).feedItemEntity?.contentCode == bottomEntity.contentCode) {
                    i = index
                }
            }
        }
        if (i < 0) return
        val itemView = reyclerView?.findViewHolderForAdapterPosition(i)?.itemView
        // 在条目内部列表中找到底部栏并刷新
        (itemView as? FeedItemView)?.let { it ->
            val count =
                it.feedItemAdapter?.data?.indexOfFirst { (it as FeedModuleEntity).moduleId == FeedItemModuleType.BOTTOM_BAR_MODULE.ordinal }
            val bottomView =
                if (count != null) it.recyclerView?.findViewHolderForAdapterPosition(count)?.itemView else null
            (bottomView as BottomBarView?)?.refresh()
        }
    }

    private fun subscribeVideoUpdates() {
        // Errors go only to printStackTrace, and under RxJava rules an error ends the
        // subscription, so later events of this type would no longer arrive.
        RxBus.get()
            .receiveEvent("rx_event_update_user_action_status", VideoEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { videoEntity ->
                preloadDiscoverData(
                    videoEntity.contentCode,
                    videoEntity.liked,
                    videoEntity.collected
                )
                // The behaviour cache is updated before the row rebind, and the fragment refresh
                // is posted, so it runs after this handler returns.
                updateVideoEntity(videoEntity)
                refreshFragmentView()
            }
            .subscribe({}, { it.printStackTrace() }).also(compositeDisposable::add)
    }

    private fun subscribeBottomUpdates() {
        RxBus.get()
            .receiveEvent(
                "rx_event_update_user_action_status_changed",
                BottomEntity::class.java
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bottomEntity ->
                preloadDiscoverData(
                    bottomEntity.contentCode,
                    bottomEntity.isLiked,
                    bottomEntity.isCollected
                )
                // Unlike the video handler, no fragment layout refresh follows here.
                updateBottomBar(bottomEntity)
            }
            .subscribe({}, { it.printStackTrace() }).also(compositeDisposable::add)
    }

    private fun applyBottomEntityToItem(position: Int, bottomEntity: BottomEntity) {
        val feedItemEntity = feedEntity?.feedItemList?.get(position)
        // For each field, the cached entry's value is used when present, and the event's value
        // otherwise.
        val existingEntity = DiscoverDataPreLoadHelper.behaviorEntities[bottomEntity.contentCode]
        feedItemEntity?.bottomBarEntity?.collectNum =
            existingEntity?.collectNum ?: bottomEntity.collectNum
        feedItemEntity?.bottomBarEntity?.likeNum =
            existingEntity?.likeNum ?: bottomEntity.likeNum
        feedItemEntity?.bottomBarEntity?.isUserCollect =
            existingEntity?.isCollected ?: bottomEntity.isCollected
        feedItemEntity?.bottomBarEntity?.isUserLike =
            existingEntity?.isLiked ?: bottomEntity.isLiked
    }

    private fun preloadDiscoverData(contentCode: String?, isLiked: Boolean, isCollected: Boolean) {
        // Collection preloading starts only when updateBehaviorState returns true and the last
        // bound response has a contentPoolCode.
        if (DiscoverDataPreLoadHelper.updateBehaviorState(contentCode ?: "", isLiked, isCollected)) {
            discoverResponse?.let {
                it.contentPoolCode?.let { contentPoolCode ->
                    DiscoverDataPreLoadHelper.collectPreload(
                        contentPoolCode,
                        viewModel, compositeDisposable, it
                    )
                }
            }
        }
    }

    private fun refreshFragmentView() {
        if (fragment is NewDiscoverFragment) {
            // post defers the update until the view's message queue runs it. NewDiscoverFragment
            // gets updateModuleLayout, NewTopicsFragment gets updateModuleVisibility, and other
            // fragments get nothing.
            fragment.getRecyclerView()?.post {
                fragment.updateModuleLayout()
            }
        } else if (fragment is NewTopicsFragment) {
            fragment.recyclerView?.post {
                fragment.updateModuleVisibility()
            }
        }
    }
}
