/*
 * Shows feed content from one content pool, filtered by hashtags. It runs in two modes: a
 * single-topic page when pageType is 0, and a saved-topics page with a selectable topic header for
 * any other pageType. showFragmentContentView reads the arguments, builds the views, shows
 * preloaded or cached data when there is some, asks the view model for fresh data, and subscribes
 * to RxBus selection and rotation events. Every fetch goes through requestData. Its results are
 * merged into the one shared discoverResponse, and refreshData rebuilds all adapter rows from
 * that. The topic filter in hashtagCodes and selectedPositions is written both here and by
 * ConvertDataCallback. All subscriptions share one CompositeDisposable.
 */
package com.ixlalor.mall.discover.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.datareport.helper.ReportConversionRateHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.adapter.DiscoverTopicsAdapter
import com.ixlalor.mall.discover.api.response.DiscoverModuleEntity
import com.ixlalor.mall.discover.api.response.DiscoverResponse
import com.ixlalor.mall.discover.api.response.FeedConfigResponse
import com.ixlalor.mall.discover.api.response.FeedListResponse
import com.ixlalor.mall.discover.data.DiscoverPageSourceType
import com.ixlalor.mall.discover.data.FeedSortForServiceType
import com.ixlalor.mall.discover.data.TopicRequestType
import com.ixlalor.mall.discover.data.TopicSortType
import com.ixlalor.mall.discover.databinding.DiscoverSecondaryPageFragmentLayoutBinding
import com.ixlalor.mall.discover.helper.ActivityStackHelper
import com.ixlalor.mall.discover.helper.DataConvertHelper
import com.ixlalor.mall.discover.helper.DiscoverDataPreLoadHelper
import com.ixlalor.mall.discover.helper.DiscoverFeedListLoadHelper
import com.ixlalor.mall.discover.helper.DiscoverModuleViewHelper
import com.ixlalor.mall.discover.helper.DiscoverTopicDataHelper
import com.ixlalor.mall.discover.helper.ToolbarAnimationViewHelper
import com.ixlalor.mall.discover.itemprovider.FeedProvider
import com.ixlalor.mall.discover.viewmodel.NewDiscoverViewModel
import com.ixlalor.mall.discover.viewmodel.TopicNotExitException
import com.ixlalor.mall.util.ObusReportUtil
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.feedtitlebar.FeedTitleBarViewEntity
import com.ixlalor.store.base.component.topiclist.RxBusTopicEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class NewTopicsFragment :
    StoreBaseFragment<NewDiscoverViewModel, DiscoverSecondaryPageFragmentLayoutBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Shared with the adapter and FeedProvider. clear() in onDestroyView disposes what it holds
     * but keeps accepting new subscriptions.
     */
    private val disposables by lazy { CompositeDisposable() }

    private val pageName: String = NewTopicsFragment::class.simpleName ?: ""

    private val layoutId: Int = R.layout.discover_secondary_page_fragment_layout

    private val needLoadingView: Boolean = false

    private val moduleViewHelper by lazy { DiscoverModuleViewHelper() }
    private val toolbarAnimationHelper by lazy { ToolbarAnimationViewHelper() }

    /**
     * Null until initRefreshLayout runs, so every use goes through a safe call.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
        private set
    var topicsAdapter: DiscoverTopicsAdapter? = null
        private set

    /**
     * Created in readArguments. Every adapter row gets this same instance, so a merge in
     * requestData is seen by all rows once refreshData rebuilds the list.
     */
    private var discoverResponse: DiscoverResponse? = null
    /**
     * Set when the topic list row isn't bound yet after a layout. The next onScrolled then applies
     * selectedPositions to it and clears the flag.
     */
    private var needCheckUpdate = false

    /**
     * Holds the dy of the last onScrolled call, not a total offset. It is read when the scroll
     * state changes.
     */
    private var scrollY = 0

    private var titleName = ""
    /**
     * Stays null when arguments are missing, and isDefaultPageType is then false.
     */
    private var pageType: Int? = 0

    /**
     * Blocks overlapping load-more requests. onLoadMore sets it to false, and doFinally sets it
     * back, as does requestData when no request can be made.
     */
    private var canLoadMore = true

    /**
     * Sent with every fetch. The cache key in loadInitialData is built from the same SORT_TIME
     * value.
     */
    private var sortType = FeedSortForServiceType.SORT_TIME.value

    /**
     * The hashtag filter sent to fetchFeedList. selectedPositions holds the matching header
     * indices that are shown as checked.
     */
    internal val hashtagCodes by lazy { mutableListOf<String>() }
    internal val selectedPositions by lazy { mutableListOf<Int>() }

    private val isDefaultPageType: Boolean
        get() = pageType == 0

    /**
     * Read by the adapter and ConvertDataCallback for reporting. It is fixed once readArguments
     * has set titleName and pageType.
     */
    internal val reportSource: String
        get() = if (isDefaultPageType) {
            titleName
        } else {
            "Saved"
        }

    companion object {
        fun newInstance(
            pageType: Int, titleName: String?, contentPoolCode: String?, hashtagCode: String?
        ): NewTopicsFragment {
            return NewTopicsFragment().apply {
                arguments = Bundle().apply {
                    putInt("page_type", pageType)
                    putString("title_name", titleName)
                    putString("contentPoolCode", contentPoolCode)
                    // A blank hashtag is not stored, so readArguments reads null for it and adds
                    // nothing to hashtagCodes.
                    if (!hashtagCode.isNullOrBlank()) {
                        putString("hashtagCode", hashtagCode)
                    }
                }
            }
        }
    }

    override fun createViewModel(): NewDiscoverViewModel {
        return NewDiscoverViewModel(pageName)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes in-flight fetches and RxBus subscriptions, so their callbacks stop running once
        // the view is gone.
        disposables.clear()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // While a request is running, the indicator is left open; that request's finishLoading
        // closes it.
        if (!canLoadMore) return
        canLoadMore = false
        requestData(TopicRequestType.TYPE_LOAD_MORE.value)
    }

    override fun onPause() {
        // Stops feed video playback while the page is not visible; onResume starts it again.
        updateModuleVisibility(visible = false, animate = true)
        super.onPause()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh on the saved page also drops the current topic selection.
        resetAndReload()
    }

    override fun onResume() {
        updateModuleVisibility(visible = true, animate = true)
        super.onResume()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Must run first. initView hands reportSource to the adapter and the title bar uses
        // titleName. loadInitialData needs refreshLayout from initView and hashtagCodes from here.
        readArguments()
        initView()
        loadInitialData()
        subscribeTopicSelection()
        subscribeScreenRotation()
    }

    private fun readArguments() {
        // Starts with an empty config and feed list. A missing contentPoolCode stays null, and
        // requestData then makes no request.
        discoverResponse = DiscoverResponse(
            feedConfig = FeedConfigResponse(), feedList = FeedListResponse(),
            contentPoolCode = arguments?.getString("contentPoolCode")
        )
        val hashtagCode = arguments?.getString("hashtagCode")
        if (!hashtagCode.isNullOrBlank()) {
            hashtagCodes.add(hashtagCode)
        }
        titleName = arguments?.getString("title_name") ?: ""
        // Defaults to 0, the single-topic mode.
        pageType = arguments?.getInt("page_type", 0)
    }

    private fun loadInitialData() {
        refreshLayout?.autoRefreshAnimationOnly()
        // The single-topic page reads its own hashtag cache. The saved page instead hands the
        // preloader result to handlePreloadData, and falls back to resetAndReload when preloading
        // fails.
        if (isDefaultPageType) {
            // Skipped when no hashtag argument was given, so no initial load starts from this
            // block.
            hashtagCodes.getOrNull(0)?.let { hashTagCode ->
                // 预加载 hashCode
                PreloadDataManager.getDataPreLoader(hashTagCode.hashCode()).handlePreloadResult({
                    // The key is the hashtag, an underscore, then the SORT_TIME value.
                    val key = hashTagCode + "_" + FeedSortForServiceType.SORT_TIME.value
                    // 获取缓存
                    val cache = DiscoverDataPreLoadHelper.topicCache[key]
                    val cachedResponse = cache?.second
                    val cachedData = cachedResponse?.mallContents
                    // 缓存 30 分钟内有效
                    if (cache != null
                        && !cachedData.isNullOrEmpty()
                        && System.currentTimeMillis() - cache.first <= 1800000L
                    ) {
                        // 更新数据
                        discoverResponse?.feedList?.mallContents?.clear()
                        discoverResponse?.feedList?.mallContents?.addAll(cachedData)
                        discoverResponse?.feedList?.hashtags = cachedResponse?.hashtags
                        // Only contents and hashtags come from the cache, so the feed list's own
                        // currentPage, or 1, stays the page base.
                        viewModel.currentPage = discoverResponse?.feedList?.currentPage ?: 1
                        viewModel.currentPage = discoverResponse?.feedList?.currentPage ?: 1
                        viewModel.currentPage = discoverResponse?.feedList?.currentPage ?: 1
                        // 有预加载数据，直接刷新
                        refreshData(TopicRequestType.TYPE_REFRESH.value)
                        // 隐藏异常
                        setEmptyViewVisible(false)
                        // 有预加载数据的话，按钮显示
                        refreshLayout?.setEnableLoadMore(true)
                    }
                    // Runs even after cached data was shown. Its TYPE_REFRESH result clears the
                    // cached rows and replaces them.
                    resetAndReload()
                }, {
                    resetAndReload()
                })
            }
        } else {
            // hashTag 数据预加载
            PreloadDataManager.getDataPreLoader(100)
                .handlePreloadResult({ handlePreloadData(it) }, { resetAndReload() })
        }
    }

    private fun setupTitleBar() {
        // sortMode falls back to SORT_NEWEST when the localized string is missing. The back arrow
        // goes through the activity's back dispatcher.
        binding?.titleBarView?.let { titleBarView ->
            val titleBarEntity = FeedTitleBarViewEntity().apply {
                isShowSelectSort = false
                mainTitle = titleName
                if (isDefaultPageType) {
                    isTopicIconShow = true
                }
                contentDescription = AppServiceHelper.getLocalString()?.returnToPreviousPage
                sortMode = AppServiceHelper.getLocalString()?.discoverNewest
                    ?: TopicSortType.SORT_NEWEST.value
                callback = { activity?.onBackPressedDispatcher?.onBackPressed() }
            }
            titleBarView.setData(titleBarEntity)
        }
    }

    private fun setupTabs() {
        binding?.fakeTabLayout?.homeTab?.apply {
            setTabName(getString(com.ixlalor.store.R.string.main_tab_home))
            setOnClickListener { navigateToTab(0) }
        }
        binding?.fakeTabLayout?.discoverTab?.apply {
            setTabName(getString(com.ixlalor.store.R.string.main_tab_discovery))
            setTabStatus(true)
            setOnClickListener { navigateToTab(1) }
        }
        binding?.fakeTabLayout?.serviceTab?.apply {
            setTabName(getString(com.ixlalor.store.R.string.main_tab_service))
            setOnClickListener { navigateToTab(2) }
        }
        binding?.fakeTabLayout?.accountTab?.apply {
            setTabName(getString(com.ixlalor.store.R.string.main_tab_account))
            setOnClickListener { navigateToTab(3) }
        }
    }

    private fun navigateToTab(type: Int) {
        // Finishes every activity held by ActivityStackHelper. The zero-delay post then runs the
        // report and the jump to the main screen after the current message has been handled.
        ActivityStackHelper.getStack().forEach {
            it.finish()
        }
        postDelayed(0L) {
            ReportConversionRateHelper.reportHomePageStart(
                "NewTopicsFragment",
                ObusReportUtil.getPageNameByTab(type)
            )
            AppServiceHelper.skipToMain(type, requireContext(), "NewTopicsFragment")
        }
    }


    private fun initRefreshLayout() {
        // 初始化下拉刷新布局
        refreshLayout = binding?.refreshLayout
        refreshLayout?.apply {
            // Automatic load-more is off. The scroll listener in initView starts it by hand when
            // the list reaches its bottom. Content input is blocked during refresh and loading.
            setEnableRefresh(true)
            setEnableLoadMore(true)

            setEnableAutoLoadMore(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshLoadMoreListener(this@NewTopicsFragment)
        }
    }

    private fun initView() {
        binding?.primaryText?.text = AppServiceHelper.getLocalString()?.errorMsgOne
        binding?.secondaryText?.text = AppServiceHelper.getLocalString()?.errorMsgTwo
        setupTitleBar()
        // 初始化 RecyclerView
        recyclerView = binding?.recyclerView?.apply {
            // The adapter captures reportSource when it is built, so readArguments must already
            // have run.
            adapter = DiscoverTopicsAdapter(disposables, viewModel, this@NewTopicsFragment, reportSource)
                .also { topicsAdapter = it }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        initRefreshLayout()
        setupTabs()

        // 滑动事件
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Uses the dy saved by onScrolled, because this callback gets no delta of its own.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollToTopicModule(dy = scrollY)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At rest, playback is updated without releasing players first.
                    updateModuleVisibility(animate = false)
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    // The bottom has been reached when the list can't scroll down by 1. Content
                    // input stays on during this load, and doFinally turns the block back on.
                    // autoLoadMore ends in onLoadMore.
                    if (!canScrollDown && canLoadMore) {
                        refreshLayout?.setDisableContentWhenLoading(false)
                        refreshLayout?.autoLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the latest delta is kept, for onScrollStateChanged.
                scrollY = dy
                // 更新话题选中状态
                checkUpdateSelection()

                // 刷新 TOPIC 模块
                DiscoverTopicDataHelper.refreshVisibleModule(
                    topicsAdapter?.data,
                    this@NewTopicsFragment.recyclerView,
                    dy,
                    DiscoverModuleEntity.ModuleType.TOPIC_LIST_MODULE.ordinal
                )
            }
        })
    }

    private fun checkUpdateSelection() {
        if (!needCheckUpdate) return
        // The topic list row may still be off screen and unbound. In that case the flag stays set,
        // and a later scroll retries.
        val binding = DiscoverTopicDataHelper.findTopicListView(topicsAdapter?.data, recyclerView)
        binding?.let {
            it.setCheckedPosition(selectedPositions)
            needCheckUpdate = false
        }
    }

    // 在回调中处理预加载首页接口数据
    private fun handlePreloadData(dataPreLoader: DataPreLoader) {
        // Used on the saved page. A non-null config and feed list replace the empty ones from
        // readArguments. Empty preloaded contents lead to a full reload, and anything else is
        // shown with no new request.
        LogUtils.d("dataPreLoader--", "${dataPreLoader.data}")
        if (dataPreLoader.data != null) {
            val response = dataPreLoader.data as DiscoverResponse
            response.feedConfig?.let {
                discoverResponse?.feedConfig = it
            }
            response.feedList?.let {
                discoverResponse?.feedList = it
            }
            // 缓存为空才请求数据
            if (response.feedList?.mallContents.isNullOrEmpty()) {
                resetAndReload()
            } else {
                refreshData(TopicRequestType.TYPE_REFRESH.value)
                // The refresh started by loadInitialData's animation is closed here, because no
                // request will close it.
                refreshLayout?.finishRefresh()
            }
        } else {
            // 缓存为空，重新请求
            resetAndReload()
        }
    }

    private fun refreshData(type: Int) {
        // 更新异常状态
        updateEmptyState(type)
        // 填充列表
        initRcyData(type)
    }

    /**
     * 更新空状态
     * @param [type] 请求数据类型
     */
    private fun updateEmptyState(type: Int) {
        // The header is hidden on the single-topic page or when hashtags is an empty list. Null
        // hashtags fail the == true test and don't hide it.
        if (pageType == 0 || discoverResponse?.feedList?.hashtags?.isEmpty() == true) { // 话题列表隐藏
            binding?.topicListView?.visibility = View.GONE
        } else {
            // Only a full refresh rebuilds the header's data. Load-more and list-only refreshes
            // keep the header and its checked items as they are.
            if (type != TopicRequestType.TYPE_REFRESH.value) {
                return
            }
            discoverResponse?.let { response ->
                binding?.topicListView?.setData(
                    DataConvertHelper.convertTopicListEntity(
                        response, DiscoverPageSourceType.TYPE_TOPIC.ordinal, "Saved", true
                    )
                )
            }
        }
    }

    /**
     * 填充列表
     * @param [type] 请求数据类型
     */
    private fun initRcyData(type: Int) {
        // Rows read this flag from the shared response to tell appended pages from fresh ones.
        discoverResponse?.isLoadMore = type == TopicRequestType.TYPE_LOAD_MORE.value

        // Rebuilt in full on every call from the accumulated response. On the saved page the topic
        // row comes first. FeedProvider then decides the split: with 4 feed items, one
        // FEEDS_MODULE big card plus 3 FEEDS_ITEM_MODULE rows are added, giving 5 rows on the
        // saved page.
        val list = mutableListOf<DiscoverModuleEntity>()

        // 添加 TOPIC 入口
        if (!isDefaultPageType) {
            list.add(
                DiscoverModuleEntity(
                    moduleId = DiscoverModuleEntity.ModuleType.TOPIC_LIST_MODULE.ordinal, discoverResponse = discoverResponse
                )
            )
        }

        // FEEDS 模块
        DiscoverModuleEntity(
            moduleId = DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal, discoverResponse = discoverResponse
        ).let {
            // feed 转换器
            val feedBean = FeedProvider(disposables, this@NewTopicsFragment, viewModel, "").buildFeedEntity(it)

            // feed 数量大于 1 时拆分为大卡和小卡
            if (feedBean.feedItemList.size > 1) {
                // 大卡
                list.add(
                    DiscoverModuleEntity(
                        moduleId = DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal, discoverResponse = discoverResponse
                    )
                )
                // 小卡
                feedBean.feedItemList.subList(1, feedBean.feedItemList.size).forEach { item ->
                    list.add(
                        DiscoverModuleEntity(
                            moduleId = DiscoverModuleEntity.ModuleType.FEEDS_ITEM_MODULE.ordinal, discoverResponse = discoverResponse,
                            feedEntity = feedBean, feedItemEntity = item
                        )
                    )
                }
            } else { // 大卡
                // With one item or none, only the big card row is added.
                list.add(
                    DiscoverModuleEntity(
                        moduleId = DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal, discoverResponse = discoverResponse
                    )
                )
            }
        }
        // 更新播放状态
        updateModuleVisibility(visible = false, animate = true)
        // Playback was stopped just before, so replacing the whole list doesn't leave players tied
        // to old rows.
        topicsAdapter?.setList(list)
        if (TopicRequestType.TYPE_LOAD_MORE.value != type) {
            // Load-more keeps the scroll position. Every other type goes back to the top.
            recyclerView?.scrollToPosition(0)
        }

        // 更新模块显示状态
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs 50 ms after the next layout and removes itself, so it fires once per
                // rebuild. It checks the topic row now or defers that through needCheckUpdate,
                // checks the fixed header too, and then restarts playback.
                recyclerView?.postDelayed({
                    recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val topicListView = DiscoverTopicDataHelper.findTopicListView(topicsAdapter?.data, recyclerView)
                    if (topicListView == null) {
                        needCheckUpdate = true
                    } else {
                        topicListView.setCheckedPosition(selectedPositions)
                    }
                    binding?.topicListView?.setCheckedPosition(selectedPositions)
                    updateModuleVisibility(visible = true, animate = true) // 大卡播放
                }, 50)
            }
        })

    }

    /**
     * 请求数据
     * @param [type] 请求类型：刷新 | 加载更多 | 切换话题
     */
    internal fun requestData(type: Int) {
        // Load-more continues from the last response's page: a currentPage of 3 requests page 4.
        // Every other type resets to page 1 and clears the no-more-data state.
        if (TopicRequestType.TYPE_LOAD_MORE.value == type) {
            viewModel.currentPage = discoverResponse?.feedList?.currentPage ?: 1
            viewModel.currentPage += 1
        } else {
            refreshLayout?.setNoMoreData(false)
            viewModel.currentPage = 1
        }

        if (TopicRequestType.TYPE_REFRESH_LIST_ONLY.value == type) {  // 切换话题时
            // Pairs with the pauseFeedModule call in finishLoading for list-only requests.
            DiscoverFeedListLoadHelper.resumeFeedModule(topicsAdapter?.data, recyclerView)
        }

        // With no contentPoolCode, no request is made and nothing is added to disposables; the
        // refresh and load-more indicators are finished at once.
        if (discoverResponse?.contentPoolCode == null) {
            canLoadMore = true
            finishLoading(type)
        }
        discoverResponse?.contentPoolCode?.let { contentPoolCode ->
            viewModel.offsetPage = discoverResponse?.feedList?.offsetPage ?: 0
            // Offsets are copied from the last response for every request type, including a
            // refresh.
            viewModel.offsetStart = discoverResponse?.feedList?.offsetStart ?: 0
            // The saved page adds "collect" to the fetch arguments.
            val observable = if (isDefaultPageType) {
                viewModel.fetchFeedList(contentPoolCode, sortType, hashtagCodes)
            } else {
                viewModel.fetchFeedList(contentPoolCode, sortType, hashtagCodes, "collect")
            }
            // Fetched on the io scheduler and handled on the main thread, so doOnNext can touch
            // views.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    if (response.mallContents?.isEmpty() == true && TopicRequestType.TYPE_LOAD_MORE.value == type) {
                        // An empty load-more page steps the page back, so the next load-more asks
                        // for the same page again.
                        viewModel.currentPage -= 1
                    }
                    if (TopicRequestType.TYPE_LOAD_MORE.value != type) {// 重置 mallContent
                        // Every type except load-more replaces the accumulated contents instead of
                        // adding to them.
                        discoverResponse?.feedList?.mallContents?.clear()
                    }
                    // 更新数据
                    response.mallContents?.let {
                        // The paging fields change only when the response has contents, so a null
                        // list keeps the old paging.
                        discoverResponse?.feedList?.mallContents?.addAll(it)
                        discoverResponse?.feedList?.currentPage = response.currentPage
                        discoverResponse?.feedList?.offsetPage = response.offsetPage
                        discoverResponse?.feedList?.offsetStart = response.offsetStart
                    }
                    DiscoverDataPreLoadHelper.cacheBehaviors(response)
                    // 获取新 hashTag
                    discoverResponse?.feedList?.hashtags = response.hashtags

                    // 刷新数据
                    refreshData(type)
                    // 接口请求成功，显示按钮
                    setEmptyViewVisible(false)
                    refreshLayout?.setEnableLoadMore(true)
                }
                .doOnError { e ->
                    if (e is TopicNotExitException) {
                        // Page 1 means a first load or refresh, which shows the error layout and
                        // disables load-more. On later pages the list just stops at no more data.
                        // Other errors are only logged in subscribe.
                        if (viewModel.currentPage == 1) {
                            setEmptyViewVisible(true)
                            refreshLayout?.setEnableLoadMore(false)
                        } else {
                            refreshLayout?.setNoMoreData(true)
                        }
                    }
                }
                .doFinally {
                    // Runs after success or error. It reopens load-more, restores the content
                    // block the scroll listener lifted, and closes the indicators.
                    canLoadMore = true
                    refreshLayout?.setDisableContentWhenLoading(true)
                    finishLoading(type)
                }
                .subscribe(Functions.emptyConsumer(), { throwable ->
                    if (TopicRequestType.TYPE_LOAD_MORE.value == type) {
                        // A failed load-more gives back the page it claimed, which leaves the next
                        // attempt on the same page.
                        viewModel.currentPage -= 1
                    }
                    RxAction.errorPrint("NewDiscoverFragment requestHashTagAndFeedListData ").accept(throwable)
                })
        }?.let {
            // Added only when a request was made, so onDestroyView can cancel it.
            disposables.add(it)
        }

    }

    private fun finishLoading(typeValue: Int) {
        refreshLayout?.finishLoadMore()
        // A list-only request closes no refresh header, because none was started. It pauses the
        // feed module instead.
        if (TopicRequestType.TYPE_REFRESH_LIST_ONLY.value == typeValue) {
            DiscoverFeedListLoadHelper.pauseFeedModule(topicsAdapter?.data, recyclerView)
        } else {
            refreshLayout?.finishRefresh()
        }
    }

    // 控制播放
    fun updateModuleVisibility(
        visible: Boolean = true,
        animate: Boolean = true
    ) {
        // indexOfFirst gives -1 when there is no such row, and the safe call gives null when the
        // adapter or data is missing. The big card is updated first, then the first item row with
        // every item scanned.
        topicsAdapter?.data?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_MODULE.ordinal }
            .let { position ->
                moduleViewHelper.updateVideoPlayback(
                    feedListModuleIndex = position,
                    rvDiscoverList = recyclerView,
                    play = visible,
                    releaseBeforeUpdate = animate
                )
            }
        topicsAdapter?.data?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.FEEDS_ITEM_MODULE.ordinal }
            .let { position ->
                moduleViewHelper.updateVideoPlayback(
                    feedListModuleIndex = position,
                    rvDiscoverList = recyclerView,
                    play = visible,
                    releaseBeforeUpdate = animate,
                    scanAllItems = true
                )
            }
    }


    private fun scrollToTopicModule(dy: Int) {
        // Only the saved page has a topic row to keep in step with the header.
        if (isDefaultPageType) return    // 首页，不摆动

        val position = topicsAdapter?.data?.indexOfFirst { it.moduleId == DiscoverModuleEntity.ModuleType.TOPIC_LIST_MODULE.ordinal }

        // Nothing happens with no topic row or no movement. An off-screen row gives a null
        // itemView to the helper.
        if (position == null || position < 0 || dy == 0) return

        toolbarAnimationHelper.updateTopicListVisibility(
            recyclerView?.findViewHolderForAdapterPosition(position)?.itemView,
            binding?.topicListView,
            dy
        )
    }

    // 重置数据信息，主要清楚话题信息，重新加载
    private fun resetAndReload() {
        // The single-topic page keeps its one hashtag from the arguments. The saved page drops its
        // selection and reloads everything.
        if (!isDefaultPageType) {
            selectedPositions.clear()
            hashtagCodes.clear()
        }
        requestData(TopicRequestType.TYPE_REFRESH.value)
    }

    // 订阅话题选择消息
    private fun subscribeTopicSelection() {
        // Events from other page sources are ignored. A null selectPositionList leaves the
        // positions empty while the codes still come from selectList.
        RxBus.get().receiveEvent("rx_event_discover_topic_list_item_select", RxBusTopicEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { entity ->
                if (entity.pageSource == DiscoverPageSourceType.TYPE_TOPIC.ordinal) {
                    hashtagCodes.apply {
                        clear()
                        addAll(entity.selectList.map { it.hashtagCode })
                    }
                    selectedPositions.apply {
                        clear()
                        entity.selectPositionList?.let {
                            addAll(it)
                        }
                    }
                    requestData(TopicRequestType.TYPE_REFRESH_LIST_ONLY.value)
                }
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .also { disposables.add(it) }
    }

    private fun subscribeScreenRotation() {
        RxBus.get().receiveEvent("topic_screen_rotation", Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Rebuilds the header and rows from data already held, with no new request.
                refreshData(TopicRequestType.TYPE_REFRESH.value)
            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint(""))
            .also { disposables.add(it) }
    }

    private fun setEmptyViewVisible(b: Boolean) {
        // Shows the error layout whose texts initView set.
        binding?.errorLayout?.visibility = if (b) View.VISIBLE else View.GONE
    }
}
