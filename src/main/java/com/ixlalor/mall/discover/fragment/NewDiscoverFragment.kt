/*
 * Drives a discover page: a RecyclerView inside a SmartRefreshLayout whose rows are all rebuilt
 * from one shared DiscoverResponse holding the feed config and the accumulated feed list. On first
 * show and on pull-to-refresh it fetches the config and, when that carries a pool code, the first
 * feed page; on first show it also paints any cached response before the fetch. Paging, sort
 * changes and topic picks go through loadFeedList, which may answer from a per-tag-and-sort cache
 * instead of the network. RxBus events trigger these paths, and every subscription sits in one
 * CompositeDisposable cleared when the view is destroyed.
 */
package com.ixlalor.mall.discover.fragment

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.user.UserServiceHelper
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.adapter.DiscoverAdapter
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.api.response.FeedConfigResponse
import com.ixlalor.mall.discover.api.response.FeedListResponse
import com.ixlalor.mall.discover.data.DiscoverPageSourceType
import com.ixlalor.mall.discover.data.FeedSortForServiceType
import com.ixlalor.mall.discover.data.TopicDataSourceType
import com.ixlalor.mall.discover.databinding.NewDiscoverFragmentLayoutBinding
import com.ixlalor.mall.discover.helper.DataCacheHelper
import com.ixlalor.mall.discover.helper.DataConvertHelper
import com.ixlalor.mall.discover.helper.DiscoverDataPreLoadHelper
import com.ixlalor.mall.discover.helper.DiscoverFeedListLoadHelper
import com.ixlalor.mall.discover.helper.DiscoverModuleViewHelper
import com.ixlalor.mall.discover.helper.DiscoverTopicDataHelper
import com.ixlalor.mall.discover.helper.FireBaseReportHelper
import com.ixlalor.mall.discover.helper.NewMsgNotifyHelper
import com.ixlalor.mall.discover.helper.ToolbarAnimationViewHelper
import com.ixlalor.mall.discover.itemprovider.FeedProvider
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.mall.discover.viewmodel.TopicNotExitException
import com.ixlalor.mall.util.TapEntity
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.servicehelper.DiscoverServiceHelper
import com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarView
import com.ixlalor.store.base.component.toolbar.ServiceToolBarEntity
import com.ixlalor.store.base.component.toolbar.ToolBarEntity
import com.ixlalor.store.base.component.topiclist.RxBusSortModeEntity
import com.ixlalor.store.base.component.topiclist.RxBusTopicEntity
import com.ixlalor.store.base.component.topiclist.TopicListView
import com.ixlalor.store.constant.HomeTab
import com.ixlalor.mall.discover.helper.IMediaPlayerHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

/**
 * The fragment is its own OnRefreshLoadMoreListener, so the refresh layout calls onRefresh and
 * onLoadMore here; view access goes through the nullable binding and view fields, so calls made
 * without a view are skipped by the null-safe chains.
 */
class NewDiscoverFragment : StoreBaseFragment<NewDiscoverViewModel, NewDiscoverFragmentLayoutBinding>(), OnRefreshLoadMoreListener{
    private val layoutResId = R.layout.new_discover_fragment_layout
    private var needLoadingView: Boolean = false
    private val simpleName = NewDiscoverFragment::class.simpleName ?: ""
    /**
     * Single mutable model shared by every row: buildModuleList passes this same instance into
     * each DiscoverModuleEntity, the load paths mutate its feedConfig and feedList in place, and
     * loadDiscoverData may replace it with the cached copy.
     */
    private var discoverResponse = DiscoverResponse()
    /**
     * Paging guard: onLoadMore only starts a request while this is true and clears it, and
     * onFeedListFinished sets it back, so a second load-more while one is in flight is ignored.
     */
    private var canLoadMore: Boolean = true
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DiscoverAdapter? = null
    /**
     * Hashtag codes of the selected topics; sent with feed requests, part of the cache key once
     * sorted, and cleared on pull-to-refresh.
     */
    private var tagList = mutableListOf<String>()
    /**
     * Selected topic positions, reapplied to the topic row and the fake topic list after each
     * rebuild in updateData.
     */
    private var topicSelectList = mutableListOf<Int>()
    private var disposables = CompositeDisposable()
    private val moduleViewHelper = DiscoverModuleViewHelper()
    private val toolbarAnimationHelper = ToolbarAnimationViewHelper()
    private val newMsgNotifyHelper = NewMsgNotifyHelper()
    /**
     * Last vertical delta from onScrolled, reused when the scroll state changes or when jumping to
     * the feeds row; updateToolbarAnimation ignores zero.
     */
    private var scrollDy = 0
    /**
     * Set when a rebuild finished before the topic row view could be found; the next onScrolled
     * applies the selection and clears it.
     */
    private var topicSelectPending = false
    /**
     * Follows onResume and onPause and is handed to the new-message helper when a first feed page
     * arrives.
     */
    private var resumed = false

    override fun getLayoutId(): Int = layoutResId
    override fun createViewModel(): NewDiscoverViewModel = NewDiscoverViewModel(getPageName())

    override fun getNeedLoadingView(): Boolean = needLoadingView

    override fun getPageName(): String = simpleName

    /**
     * initView must run before loadDiscoverData because a cached response is rendered at once
     * through the adapter and refresh layout, which would still be null and silently skipped
     * otherwise.
     */
    override fun showFragmentContentView() {
        super.showFragmentContentView()
        subscribeSortModeEvents()
        subscribeTopicSelect()
        subscribeTapEvents()
        subscribeScreenRotation()
        initView()
        loadDiscoverData(false)
    }

    /**
     * Each RxBus subscription has the same shape: events are moved to the main thread, handled in
     * doOnNext, and errors are only printed; the Disposable is kept so onDestroyView can stop it.
     */
    private fun subscribeSortModeEvents() {
        disposables.add(
            RxBus.get().receiveEvent("rx_event_discover_pup_item_select", RxBusSortModeEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onSortModeSelected(it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        )
    }

    /**
     * A new sort restarts paging at page one; since the sort is part of getTagListKey, a fresh
     * cached list for the new sort can be shown without a request.
     */
    private fun onSortModeSelected(entity: RxBusSortModeEntity) {
        viewModel.sort = entity.sortMode
        scrollToFeedsModule()
        loadFeedList(false)
        DiscoverTopicDataHelper.updateSortTitle(adapter?.data, recyclerView, binding?.fakeTopicListView, entity)
    }

    private fun subscribeScreenRotation() {
        disposables.add(
            RxBus.get().receiveEvent("main_screen_rotation", Any::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onScreenRotated(it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        )
    }

    /**
     * Rebuilds the title bar, rows and toolbar with no pool code, so preloading is not restarted.
     */
    private fun onScreenRotated(event: Any) {
        refreshDataWithTag()
    }

    private fun subscribeTopicSelect() {
        disposables.add(
            RxBus.get().receiveEvent("rx_event_discover_topic_list_item_select", RxBusTopicEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onTopicSelected(it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        )
    }

    private fun onTopicSelected(event: RxBusTopicEntity) {
        // Selections sent under the same event name by other page sources are ignored.
        if (event.pageSource != DiscoverPageSourceType.TYPE_DISCOVER.ordinal) return
        tagList.clear()
        // The tag list is replaced, not merged, so the new key and request reflect exactly this
        // selection.
        tagList.addAll(event.selectList.map { it.hashtagCode })
        topicSelectList.clear()
        event.selectPositionList?.let { topicSelectList.addAll(it) }
        // The list only jumps when the fake topic list is showing; loadFeedList(false) then checks
        // the cache under the new tag key before requesting.
        scrollToFeedsModule()
        loadFeedList(false)
    }

    /**
     * Tap events arrive from the main tab bar; both handlers act only for the discovery tab and
     * only when the tap did not switch tabs.
     */
    private fun subscribeTapEvents() {
        disposables.add(
            RxBus.get().receiveEvent("rx_event_main_tab_single_tap", TapEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onSingleTap(it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        )
        disposables.add(
            RxBus.get().receiveEvent("rx_event_main_tab_double_tap", TapEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onDoubleTap(it) }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
        )
    }

    /**
     * A single tap only scrolls to the top and resets the toolbar; a double tap also starts a
     * refresh.
     */
    private fun onSingleTap(event: TapEntity) {
        if (event.index == HomeTab.DISCOVERY.index && !event.isSwitched) {
            scrollToTopAndRefresh(false)
        }
    }

    private fun onDoubleTap(event: TapEntity) {
        if (event.index == HomeTab.DISCOVERY.index && !event.isSwitched) {
            scrollToTopAndRefresh(true)
        }
    }

    private fun initView() {
        initRefreshLayout()
        initRecyclerView()
        setupHeaderViews()
    }

    private fun setupHeaderViews() {
        binding?.hasNewText?.text = AppServiceHelper.getLocalString()?.newStr
        // The new-content banner scrolls to the top, resets the toolbar, pulls a refresh, then
        // hides the notice and reports the click.
        binding?.hasNewLayout?.setOnClickListener {
            onScrollToTopClick(it)
        }
    }

    private fun onScrollToTopClick(view: View?) {
        recyclerView?.scrollToPosition(0)
        toolbarAnimationHelper.applyToolbarState(binding?.rootLayout, true, binding?.fakeTopicListView, binding?.discoverToolbar, false, null)
        refreshLayout?.autoRefresh()
        newMsgNotifyHelper.showNotify(false)
        newMsgNotifyHelper.reportNewsClick()
    }

    private fun initRecyclerView() {
        recyclerView = binding?.recyclerView
        recyclerView?.isNestedScrollingEnabled = false
        // The adapter receives the fragment's disposables, so row subscriptions are cleared
        // together with the fragment's own in onDestroyView.
        adapter = DiscoverAdapter(disposables, viewModel, this)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollDy = dy
                // Retries a deferred topic selection now that the topic row may have been bound.
                applyTopicSelect()
                DiscoverTopicDataHelper.refreshVisibleModule(adapter?.data, this@NewDiscoverFragment.recyclerView, dy, DiscoverModuleEntity.ModuleType.TOPIC_LIST_WITH_TITLE_MODULE.ordinal)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When the first visible row is past position 0 the toolbar follows the last
                // scroll delta; at the top the fake sticky topic list is hidden and the real
                // toolbar shown. A missing LinearLayoutManager counts as position 0.
                val layoutManager = recyclerView.layoutManager
                val activePosition = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                if ((activePosition ?: 0) > 0) {
                    updateToolbarAnimation(scrollDy)
                } else {
                    binding?.fakeTopicListView?.visibility = View.GONE
                    binding?.discoverToolbar?.visibility = View.VISIBLE
                }
                // Everything below runs only once scrolling has settled.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                updateModuleLayout(refresh = false)
                //底部
                if (!recyclerView.canScrollVertically(1) && canLoadMore) {
                    refreshLayout?.setDisableContentWhenLoading(false)
                    refreshLayout?.autoLoadMore()
                }
            }
        })
    }

    private fun applyTopicSelect() {
        // Without a pending selection nothing is looked up; if the topic row view is still not
        // found the flag stays set for the next scroll.
        if (!topicSelectPending) return
        val menuModuleView = DiscoverTopicDataHelper.findTopicListWithTitleView(
            adapter?.data,
            recyclerView
        ) ?: return
        menuModuleView.setTopicSelect(topicSelectList)
        topicSelectPending = false
    }

    private fun scrollToTopAndRefresh(refresh: Boolean) {
        binding?.recyclerView?.scrollToPosition(0)
        toolbarAnimationHelper.applyToolbarState(binding?.rootLayout, true, binding?.fakeTopicListView, binding?.discoverToolbar, false, null)
        if(refresh) {
            binding?.refreshLayout?.autoRefresh()
        }
    }

    
    /**
     * Auto load-more and load-more on a short list are off, so paging starts only from the scroll
     * listener or a manual pull; refreshes and loads make the content untouchable by default.
     */
    private fun initRefreshLayout() {
        refreshLayout = binding?.refreshLayout
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
        refreshLayout?.setOnRefreshLoadMoreListener(this)
    }
    
    /**
     * loadDiscoverData(true) skips the cached-response step, so a pull always goes to the network;
     * tags and topic positions are then cleared, and the first page request in requestFeedList
     * does not send the tag list anyway.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadDiscoverData(true)
        tagList.clear()
        topicSelectList.clear()
        FireBaseReportHelper.logPullRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Clearing the flag here blocks overlapping load-mores until onFeedListFinished resets it.
        if (canLoadMore) {
            canLoadMore = false
            loadFeedList(true)
        }
    }


    /**
     * Rebuilds the whole row list from discoverResponse: a coins row when redCoinPart exists, a
     * redeem row when benefitsList has entries, the topic/sort row every time, then feed rows only
     * when the config lists hashtag codes. Example: coins and benefits present with four built
     * feed items gives coins, redeem, topic, feeds header, then three item rows.
     */
    private fun buildModuleList(loadMore: Boolean) {
        // Playback is paused (resume false) before the rows under the players are replaced.
        updateModuleLayout(false)
        // Stored on the shared response, which every row entity receives, so rows can tell a
        // paging rebuild from a fresh one.
        discoverResponse.isLoadMore = loadMore
        val mallContentEntityList: MutableList<DiscoverModuleEntity> = mutableListOf()
        val feedConfig = discoverResponse.feedConfig
        //金币
        feedConfig?.redCoinPart?.let {
            mallContentEntityList.add(
                DiscoverModuleEntity(
                    DiscoverModuleEntity.ModuleType.RED_COINS_MODULE.ordinal, discoverResponse
                )
            )
        }
        //商品兑换
        val benefitsList = feedConfig?.benefitsPart?.benefitsList
        if (!benefitsList.isNullOrEmpty()) {
            mallContentEntityList.add(
                DiscoverModuleEntity(
                    DiscoverModuleEntity.ModuleType.REDEEM_MERCH_MODULE.ordinal, discoverResponse
                )
            )
        }
        //话题+模式选择
        mallContentEntityList.add(
            DiscoverModuleEntity(
                DiscoverModuleEntity.ModuleType.TOPIC_LIST_WITH_TITLE_MODULE.ordinal,
                discoverResponse
            )
        )
        val hashTag = feedConfig?.feedsPart?.hashtagCodes
        if (hashTag != null && hashTag.isNotEmpty()) {
            val feedsModuleEntity = DiscoverModuleEntity(DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal, discoverResponse)
            // A throwaway FeedProvider is used only to split the feed module into items.
            val itemEntity = FeedProvider(disposables, this, viewModel, "")
                .buildFeedEntity(feedsModuleEntity)
            val itemList = itemEntity.feedItemList
            // The first built item gets no row of its own: with two or more items the FEEDS_MODULE
            // row acts as the header and items 1 to n-1 each become a FEEDS_ITEM_MODULE row
            // sharing itemEntity; with zero or one item only the FEEDS_MODULE row is added.
            if (itemList.size > 1) {
                //feeds标题
                mallContentEntityList.add(
                    DiscoverModuleEntity(
                        DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal,
                        discoverResponse
                    )
                )
                //feeds列表
                itemList.subList(1, itemList.size).forEach {
                    mallContentEntityList.add(
                        DiscoverModuleEntity(
                            DiscoverModuleEntity.ModuleType.FEEDS_ITEM_MODULE.ordinal,
                            discoverResponse,
                            itemEntity,
                            it
                        )
                    )
                }
            } else {
                mallContentEntityList.add(
                    DiscoverModuleEntity(
                        DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal,
                        discoverResponse
                    )
                )
            }
        }
        // The adapter's data is replaced with the new list.
        adapter?.setList(mallContentEntityList)

    }

    fun getDiscoverAdapter(): DiscoverAdapter? {
        return adapter
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    /**
     * Fills the fake topic list overlay with the same topic data built as TYPE_FAKE and the
     * current sort, enlarges its title, and starts its inner topic list hidden and fully
     * transparent.
     */
    private fun setupTitleBar() {
        val topicList = DataConvertHelper.buildTopicListWithTitleEntity(
            discoverResponse,
            viewModel.sort,
            TopicDataSourceType.TYPE_FAKE.ordinal,
            DiscoverPageSourceType.TYPE_DISCOVER.ordinal
        )
        binding?.fakeTopicListView?.setData(topicList)
        binding?.fakeTopicListView
            ?.findViewById<FeedTitleBarView>(R.id.feed_title_bar)?.setTitleSize(ResourcesUtils.getDimensionPixelOffset(com.ixlalor.store.base.component.R.dimen.dp_24).toFloat())
        binding?.fakeTopicListView?.findViewById<TopicListView>(com.ixlalor.store.base.component.R.id.top_list_view)?.let {
            it.visibility = View.INVISIBLE
            it.alpha = 0f
        }
    }

    /**
     * The toolbar title comes from the config and its service button, labelled with the
     * saved-posts text, routes to onServiceToolBarClick.
     */
    private fun initToolBar() {
        val toolbarEntity = ToolBarEntity()
        toolbarEntity.title = discoverResponse.feedConfig?.pageTitle
        val savedPostsText = AppServiceHelper.getLocalString()?.savedPosts
        toolbarEntity.serviceToolBarEntity =
            ServiceToolBarEntity(true, savedPostsText) { onServiceToolBarClick() }
        binding?.discoverToolbar?.setData(toolbarEntity)
    }

    private fun onServiceToolBarClick() {
        // Clicks are ignored while a load-more is running.
        if (refreshLayout?.isLoading == true) {
            return
        }
        val poolCode = discoverResponse.contentPoolCode
        // With no pool code yet the click retries by refreshing; with one, the user must be logged
        // in before the new-topic screen opens.
        if (poolCode.isNullOrBlank()) {
            refreshLayout?.autoRefresh()
        } else if (!UserServiceHelper.isLogin()) {
            UserServiceHelper.startLogin("${getPageName()} DiscoverToolBar")
        } else {
            openDiscoverService()
        }
    }


    /**
     * The flag only decides whether the cached response is painted first; either way paging
     * restarts at page 1 and the config is fetched, and its handler then requests the first feed
     * page or just ends the spinners.
     */
    private fun loadDiscoverData(loadMore: Boolean) {
        if (!loadMore) {
            val cachedResponse = DataCacheHelper.loadCachedResponse()
            if (cachedResponse != null) {
                // The shared response is swapped for the cached instance, so every later handler
                // mutates this copy.
                discoverResponse = cachedResponse
                DiscoverDataPreLoadHelper.cacheBehaviors(discoverResponse.feedList)
                // A cached pool code restarts preloading; an empty one skips it in
                // refreshDataWithTag.
                refreshDataWithTag(discoverResponse.contentPoolCode ?: "")
            }
        }
        viewModel.currentPage = 1
        disposables.add(
            viewModel.fetchFeedConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    onDiscoverConfigLoaded(it)
                }
                .doOnError {
                    onDiscoverConfigError(it)
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("obsDiscoverLayout"))
        )
    }

    /**
     * Stores the config and its pool code on the shared response; without a pool code in the
     * config no feed request is made and the spinners are stopped.
     */
    private fun onDiscoverConfigLoaded(feedConfigResponse: FeedConfigResponse) {
        discoverResponse.feedConfig = feedConfigResponse
        discoverResponse.contentPoolCode = feedConfigResponse.contentPoolCode
        discoverResponse.feedConfig?.contentPoolCode?.let {
            requestFeedList(it)
        } ?: finishRefreshAndLoadMore()
    }

    /**
     * Only stops the spinners; the error itself is printed by the subscribe error consumer.
     */
    private fun onDiscoverConfigError(throwable: Throwable?) {
        finishRefreshAndLoadMore()
    }

    /**
     * The sort resets to the first sorter the config offers, or the default when the list is
     * absent or empty; this first page request omits the tag list, and doFinally stops the
     * spinners on success or failure.
     */
    private fun requestFeedList(poolCode: String) {
        viewModel.sort =
            discoverResponse.feedConfig?.feedsPart?.sorter?.getOrNull(0)
                ?: FeedSortForServiceType.SORT_DEFAULT.value
        disposables.add(
            viewModel.fetchFeedList(poolCode, "")
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    onFeedListLoaded(poolCode, it)
                }
                .doFinally {
                    finishRefreshAndLoadMore()
                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("NewDiscoverFragment requestHashTagAndFeedListData "))
        )
    }

    /**
     * Replaces the feed list, hands the whole response to DataCacheHelper (the source
     * loadDiscoverData(false) paints from), rebuilds the page and restarts preloading for this
     * pool code, then sets up the new-message notifier.
     */
    private fun onFeedListLoaded(poolCode: String, response: FeedListResponse) {
        discoverResponse.feedList = response
        DiscoverDataPreLoadHelper.cacheBehaviors(response)
        DataCacheHelper.cacheResponse(discoverResponse)
        refreshDataWithTag(poolCode)
        notifyNewMessage(poolCode)
    }

    private fun finishRefreshAndLoadMore() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    /**
     * Only jumps while the fake topic list is visible, which the scroll listener hides at the top
     * of the list; it then moves to the FEEDS_MODULE row so new results start in view and replays
     * the last scroll delta on the toolbar.
     */
    private fun scrollToFeedsModule() {
        val fakeTopicListView = binding?.fakeTopicListView
        if (fakeTopicListView == null || fakeTopicListView.visibility != View.VISIBLE) return
        val module = adapter?.data?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal }
        if (module == null || module < 0) return
        binding?.recyclerView?.scrollToPosition(module)
        updateToolbarAnimation(scrollDy)
    }

    private fun openDiscoverService() {
        // Does nothing when the fragment is not attached to an activity; the pool code falls back
        // to an empty string.
        activity?.let {
            DiscoverServiceHelper.startNewTopic(
                it,
                1,
                AppServiceHelper.getLocalString()?.strSave,
                discoverResponse.feedConfig?.contentPoolCode ?: ""
            )
        }
    }

    //加载feedList数据
    private fun loadFeedList(loadMore: Boolean) {
        // Paging continues from the page stored on the last response plus one: stored currentPage
        // 3 requests page 4, and with no stored list it requests page 2.
        if (loadMore) {
            viewModel.currentPage = discoverResponse.feedList?.currentPage ?: 1
            viewModel.currentPage += 1
        } else {
            // A fresh load restarts at page one, clears any no-more-data state and resumes the
            // feed module, which onFeedListFinished or restoreCachedFeedList pauses again.
            viewModel.currentPage = 1
            refreshLayout?.setNoMoreData(false)
            DiscoverFeedListLoadHelper.resumeFeedModule(adapter?.data, recyclerView)
        }
        // 非加载更多时，缓存有效则直接使用缓存数据
        if (!loadMore && restoreCachedFeedList()) {
            return
        }
        //contentPoolCode为空时不请求
        val poolCode = discoverResponse.feedConfig?.contentPoolCode
        // With no pool code the load ends at once, still resetting canLoadMore and the spinner.
        if (poolCode == null) {
            onFeedListFinished()
            return
        }

        // Offsets come from the last stored response, or 0 when there is none.
        viewModel.offsetPage = discoverResponse.feedList?.offsetPage ?: 0
        viewModel.offsetStart = discoverResponse.feedList?.offsetStart ?: 0
        // The key is captured before the request; if tags or sort change while it is in flight,
        // doOnNext drops the stale response because the key no longer matches.
        val requestKey = getTagListKey()
        // On failure doOnError runs before the subscribe error consumer, and doFinally runs after
        // both success and failure.
        disposables.add(
            viewModel.fetchFeedList(poolCode, viewModel.sort, tagList)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (requestKey == getTagListKey()) onFeedListResponse(loadMore, poolCode, it) }
                .doOnError { onFeedListError(loadMore, it) }
                .doFinally { onFeedListFinished() }
                .subscribe(Functions.emptyConsumer(),
                    { onFeedListFailure(loadMore, it) })
        )
    }

    /**
     * Only TopicNotExitException is handled here: on the first page the feed list is emptied and
     * the rows rebuilt to show an empty feed; on later pages paging is marked exhausted.
     */
    private fun onFeedListError(loadMore: Boolean, throwable: Throwable?) {
        if (throwable is TopicNotExitException) {
            if (viewModel.currentPage == 1) {
                //当有topic不存在时，显示空页面
                discoverResponse.feedList?.mallContents?.clear()
                updateData(loadMore)
            } else {
                refreshLayout?.setNoMoreData(true)
            }
        }
    }

    /**
     * Ends any load: re-enables load-more, restores content disabling switched off by the scroll
     * listener, stops the spinner and pauses the feed module resumed in loadFeedList.
     */
    private fun onFeedListFinished() {
        canLoadMore = true
        refreshLayout?.setDisableContentWhenLoading(true)
        refreshLayout?.finishLoadMore()
        DiscoverFeedListLoadHelper.pauseFeedModule(adapter?.data, recyclerView)
    }

    /**
     * A failed load-more gives back its page increment, so the next attempt asks for the same
     * page: page 4 failing leaves currentPage at 3.
     */
    private fun onFeedListFailure(loadMore: Boolean, throwable: Throwable?) {
        if (loadMore) {
            viewModel.currentPage -= 1
        }
        throwable?.let { RxAction.errorPrint("obsDiscoverFeedList").accept(it) }
    }

    private fun onFeedListResponse(
        loadMore: Boolean,
        poolCode: String,
        feedListResponse: FeedListResponse?
    ) {
        // A null response changes nothing; doFinally still ends the load.
        if (feedListResponse == null) return
        // An empty load-more page also gives back its increment.
        if (feedListResponse.mallContents?.isEmpty() == true && loadMore) {
            viewModel.currentPage -= 1
        }
        // A fresh load drops the accumulated items before the new page is appended.
        if (!loadMore) {
            //下拉刷新数据，先清空
            discoverResponse.feedList?.mallContents?.clear()
        }
        // New items and paging fields are copied only when mallContents is non-null; otherwise the
        // stored paging state stays as it was.
        feedListResponse.mallContents?.let {
            discoverResponse.feedList?.mallContents?.addAll(it)
            discoverResponse.feedList?.currentPage = feedListResponse.currentPage
            discoverResponse.feedList?.offsetPage = feedListResponse.offsetPage
            discoverResponse.feedList?.offsetStart = feedListResponse.offsetStart
        }
        // The response's own list is then replaced by the full accumulated list, so the cache
        // entry below holds every page so far: 10 stored items plus 10 new ones leave 20 in both.
        discoverResponse.feedList?.mallContents?.let {
            feedListResponse.mallContents?.clear()
            feedListResponse.mallContents?.addAll(it)
        }
        DiscoverDataPreLoadHelper.cacheBehaviors(feedListResponse)
        // Saved with the current time under the same tag/sort key that was checked in doOnNext, so
        // restoreCachedFeedList can reuse it.
        val cacheKey = getTagListKey()
        DiscoverDataPreLoadHelper.topicCache[cacheKey] =
            Pair(System.currentTimeMillis(), feedListResponse)
        updateData(loadMore)
        if (!loadMore) {
            // Preloading is started only after a fresh first page, not after each load-more.
            DiscoverDataPreLoadHelper.topicDataPreLoad(poolCode, viewModel, disposables, tagList)
        }
    }

    /**
     * Returns true only when an entry for the current key exists, is at most 1,800,000 ms (30
     * minutes) old and has contents; it then copies those contents and paging fields into the
     * shared list, rebuilds and pauses the feed module. Saved 20 minutes ago, it is used; 31
     * minutes ago, the network is used.
     */
    private fun restoreCachedFeedList(): Boolean {
        val cachedFeedList = DiscoverDataPreLoadHelper.topicCache[getTagListKey()] ?: return false
        val cacheValidTime = 1800_000L 
        val isCacheValid = System.currentTimeMillis() - cachedFeedList.first <= cacheValidTime
        if (!isCacheValid || cachedFeedList.second?.mallContents.isNullOrEmpty()) {
            return false
        }
        discoverResponse.feedList?.mallContents?.clear()
        cachedFeedList.second?.mallContents?.let {
            discoverResponse.feedList?.mallContents?.addAll(it)
            discoverResponse.feedList?.offsetPage = cachedFeedList.second?.offsetPage
            discoverResponse.feedList?.offsetStart = cachedFeedList.second?.offsetStart
            discoverResponse.feedList?.currentPage = cachedFeedList.second?.currentPage
        }
        updateData(false)
        DiscoverFeedListLoadHelper.pauseFeedModule(adapter?.data, recyclerView)
        return true
    }

    /**
     * Tags are sorted so selection order does not change the key: tags b and a with sort S give
     * "a_b_S", and with no tags the key is just the sort value.
     */
    private fun getTagListKey(): String {
        val stringBuilder = StringBuilder()
        tagList.sorted().forEach {
            stringBuilder.append("${it}_")
        }
        stringBuilder.append(viewModel.sort)
        return stringBuilder.toString()
    }

    /**
     * Rebuilds rows, then waits for the next layout plus 50 ms so row views exist before restoring
     * topic selection; the listener removes itself when its delayed task runs. If the topic row
     * view is not found yet, selection waits for the next scroll via topicSelectPending.
     */
    private fun updateData(loadMore: Boolean) {
        updateModuleLayout(false)
        buildModuleList(loadMore)
        recyclerView?.viewTreeObserver?.let {
            it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView?.postDelayed({
                        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        val menuView = DiscoverTopicDataHelper.findTopicListWithTitleView(
                            adapter?.data,
                            recyclerView
                        )
                        if (menuView == null) {
                            topicSelectPending = true
                        } else {
                            menuView.setTopicSelect(topicSelectList)
                        }
                        // Apply selection to the fake topic list view
                        binding?.fakeTopicListView?.setTopicSelect(topicSelectList)
                        // Called with its defaults (resume and refresh true) to restart playback
                        // on the rebuilt rows.
                        updateModuleLayout()
                    }, 50)
                }
            })
        }
    }

    /**
     * Redraws the fake topic bar, rows and toolbar from discoverResponse; preloading is restarted
     * only for a non-blank pool code.
     */
    private fun refreshDataWithTag(poolCode: String = "") {
        setupTitleBar()
        updateData(false)
        initToolBar()
        if (poolCode.isBlank()) return
        DiscoverDataPreLoadHelper.reloadPreload(poolCode, viewModel, disposables, discoverResponse)
    }

    private fun notifyNewMessage(poolCode: String) {
        newMsgNotifyHelper.initialize(viewModel, poolCode, resumed, binding)
    }

    /**
     * The flag is set before the helpers run; playback resumes with refresh true.
     */
    override fun onResume() {
        resumed = true
        newMsgNotifyHelper.startNotify()
        updateModuleLayout(true)
        super.onResume()
    }

    /**
     * Stops the new-message countdown and pauses playback while the page is hidden.
     */
    override fun onPause() {
        resumed = false
        newMsgNotifyHelper.cancelCountDown()
        updateModuleLayout(false)
        super.onPause()
    }

    /**
     * Needs the topic row in the data and a non-zero delta; the row's view is null when it is not
     * attached, and that null is passed on to the helper as is.
     */
    private fun updateToolbarAnimation(dy: Int) {
        val topicListPosition = adapter?.data?.indexOfFirst {
            it.moduleId == DiscoverModuleEntity.ModuleType.TOPIC_LIST_WITH_TITLE_MODULE.ordinal
        }
        if (topicListPosition == null || topicListPosition < 0) return
        if (dy == 0) return
        val topicListItemView = recyclerView?.findViewHolderForAdapterPosition(topicListPosition)?.itemView
        toolbarAnimationHelper.onScrollChanged(binding?.rootLayout, topicListItemView, binding?.discoverToolbar, binding?.fakeTopicListView, dy)
        newMsgNotifyHelper.onViewShown()
    }

    /**
     * Finds the first FEEDS_MODULE and the first FEEDS_ITEM_MODULE rows and passes each index (-1
     * when absent, null without an adapter) to the playback helper, the item row with the extra
     * true flag.
     */
    fun updateModuleLayout(resume: Boolean = true, refresh: Boolean = true) {
        val feedsPlayIndex = adapter?.data?.indexOfFirst {
            it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal
        }
        moduleViewHelper.updateVideoPlayback(feedsPlayIndex, recyclerView, resume, refresh)

        val itemPlayIndex = adapter?.data?.indexOfFirst {
            it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_ITEM_MODULE.ordinal
        }
        moduleViewHelper.updateVideoPlayback(itemPlayIndex, recyclerView, resume, refresh, true)
    }

    /**
     * Releases the media player and stops every subscription; clear() leaves the
     * CompositeDisposable usable, so subscriptions added by a later showFragmentContentView still
     * work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        IMediaPlayerHelper.releasePlayer()
        disposables.clear()
    }
}
