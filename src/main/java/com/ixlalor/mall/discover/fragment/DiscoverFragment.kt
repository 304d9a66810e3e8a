/*
 * Shows the discover feed: a pull-to-refresh list of modules with an auto-scrolling topic strip
 * above it. When the base class shows content, the views are wired first, then topics are shown
 * from cache and refetched, then feeds are shown from cache and reloaded through the refresh
 * listener. Refresh and load-more both go through loadFeeds, which caches each page it receives
 * and posts it to the list. The view model's lastModuleId is the shared paging cursor: onRefresh
 * resets it to "-1" and each non-empty page moves it to that page's last module. All subscriptions
 * go into one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.ixlalor.mall.discover.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.ixlalor.mall.discover.R
import com.ixlalor.mall.discover.adapter.FeedAdapter
import com.ixlalor.mall.discover.api.response.BaseModuleData
import com.ixlalor.mall.discover.api.response.ModuleResponse
import com.ixlalor.mall.discover.api.response.ModuleType
import com.ixlalor.mall.discover.api.response.TopicContentResponse
import com.ixlalor.mall.discover.databinding.DiscoverFragmentLayoutBinding
import com.ixlalor.mall.discover.helper.DataCacheHelper
import com.ixlalor.mall.discover.viewmodel.DiscoverViewModel
import com.ixlalor.store.base.component.topic.AutoScrollTopicView
import com.ixlalor.store.base.component.topic.TopicEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class DiscoverFragment : StoreBaseFragment<DiscoverViewModel, DiscoverFragmentLayoutBinding>(),
    OnRefreshLoadMoreListener {

    private val layoutResId: Int = R.layout.discover_fragment_layout

    /**
     * Returned from getNeedLoadingView; nothing here ever sets it to true.
     */
    private var needLoadingView: Boolean = false

    private var refreshLayout: SmartRefreshLayout? = null

    private var recyclerView: RecyclerView? = null

    private var topicView: AutoScrollTopicView? = null

    private var feedAdapter: FeedAdapter? = null

    /**
     * Holds both the feed and the topic subscriptions, so no result reaches a destroyed view once
     * onDestroyView clears it.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Refresh and load-more start only from the user's pull: auto load-more is off, and so is
     * load-more on a list shorter than the screen. The content takes no touches while either runs,
     * and the fragment itself is the listener, so pulls land in onRefresh and onLoadMore.
     */
    private fun initRefreshLayout() {
        refreshLayout = binding?.refreshLayout
        refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshLoadMoreListener(this@DiscoverFragment)
        }
    }

    /**
     * Must run before loadTopics and loadCachedFeeds, because they use refreshLayout, recyclerView
     * and topicView, which are set here.
     */
    private fun initContent() {
        initRefreshLayout()
        recyclerView = binding?.recyclerView
        feedAdapter = FeedAdapter(lifecycleActivity,viewModel)
        recyclerView?.adapter = feedAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        topicView = binding?.topicsView
        topicView?.setListener(object : AutoScrollTopicView.TopicClickListener{
            override fun onTopicClick(topic: TopicEntity?) {
                // The tapped topic's id becomes topicId. The local "#All" entry, or a null topic,
                // gives "-1". autoRefresh then shows the header and reloads the feed through
                // onRefresh.
                viewModel.topicId = (topic?.topicId ?: -1).toString()
                refreshLayout?.autoRefresh()
                //tracker
                AnalyticsHelper.onEvent(
                    "Top_tag",
                    mapOf(
                        "current_screen" to "Discover",
                        "tag_name" to (topic?.topicName ?: "")
                    )
                )
            }
        })
    }

    /**
     * With no cache, onRefresh is called directly to fetch the first page. With a cache, the
     * cached page is shown at once and autoRefresh fetches fresh data over it.
     */
    private fun loadCachedFeeds() {
        val cachedFeeds = DataCacheHelper.getCacheFeeds()

        // no cache
        if (cachedFeeds.isNullOrEmpty()) {
            refreshLayout?.let { onRefresh(it) }
            return
        }

        showFeeds(cachedFeeds)
        refreshLayout?.autoRefresh()
    }

    private fun loadFeeds() {
        // doOnNext comes before observeOn, so caching and showFeeds run on the thread
        // fetchModuleList emits on, and showFeeds posts the list update to the view itself.
        // doFinally comes after observeOn, so the header and footer are closed on the main thread
        // whether the fetch completes or fails. Items need no onNext handler because doOnNext
        // already did the work.
        val disposable = viewModel.fetchModuleList()
            .doOnNext { feeds -> cacheAndShowFeeds(feeds) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { finishRefreshing() }
            .subscribe(
                Functions.emptyConsumer(),
                { throwable -> logFeedError(throwable) }
            )

        disposables.add(disposable)
    }
    /**
     * Every page received is cached, load-more pages included.
     */
    private fun cacheAndShowFeeds(feeds: List<ModuleResponse>) {
        DataCacheHelper.cacheFeeds(feeds)
        showFeeds(feeds)
    }

    private fun finishRefreshing() {
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
    }

    private fun logFeedError(throwable: Throwable) {
        throwable.printStackTrace()
    }


    private fun loadTopics() {
        // Cached topics, if there are any, fill the strip before the network call so it is not
        // empty while the call runs.
        val cachedTopics = DataCacheHelper.getCacheTopics()
        if (!cachedTopics.isNullOrEmpty()) {
            topicView?.setData(cachedTopics.toTopicEntities())
        }

        // Here observeOn comes before doOnNext, so caching and setData both run on the main
        // thread.
        val disposable = viewModel.fetchBottomTopicContents()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cacheAndShowTopics(it) }
            .subscribe(
                Functions.emptyConsumer(),
                { throwable -> logTopicError(throwable) }
            )

        disposables.add(disposable)
    }
    private fun cacheAndShowTopics(topics: List<TopicContentResponse>) {
        DataCacheHelper.cacheTopics(topics)
        topicView?.setData(topics.toTopicEntities())
    }

    private fun logTopicError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Posting puts applyFeeds on the view's main-thread queue, so showFeeds can be called from the
     * fetch thread in loadFeeds. If recyclerView is null, nothing is shown.
     */
    private fun showFeeds(feeds: List<ModuleResponse>) {
        recyclerView?.post {
            applyFeeds(feeds)
        }
    }

    private fun applyFeeds(feeds: List<ModuleResponse>) {
        // Read before lastModuleId is moved below. After a refresh, a page ending with module "42"
        // gives isFirstLoad true and sets the cursor to "42", so the next load-more page gives
        // false.
        val isFirstLoad = viewModel.lastModuleId == "-1"
        if (feeds.isNotEmpty()) {
            viewModel.lastModuleId = feeds.last().moduleId.orEmpty()
        }

        val list: ArrayList<BaseModuleData> = ArrayList<BaseModuleData>()
        // Topic modules are left out of the list, and every other module is prepared before the
        // adapter gets it.
        feeds.forEach { module ->
            if (!(module.moduleType == ModuleType.TOPIC_MODULE.value)) {
                module.prepareData()
                list.add(module)
            }
        }
        feedAdapter?.setModules(list, isFirstLoad)
        // An empty page ends paging: load-more stays off until the next onRefresh turns it back
        // on.
        if (feeds.isEmpty()) {
            refreshLayout?.setEnableLoadMore(false)
        }
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun createViewModel(): DiscoverViewModel {
        return DiscoverViewModel()
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        initContent()
        loadTopics()
        loadCachedFeeds()
    }

    /**
     * Clears the adapter's subscriptions and this fragment's own. clear, unlike dispose, leaves
     * the container usable if a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        feedAdapter?.clearDisposables()
        disposables.clear()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadFeeds()
    }

    /**
     * Resets both cursors to -1 and turns load-more back on before fetching, so applyFeeds treats
     * the coming page as a first load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.lastModuleId = "-1"
        viewModel.lastTopicId = -1
        refreshLayout.setEnableLoadMore(true)
        recyclerView?.scrollToPosition(0)
        loadFeeds()
    }

    /**
     * Topic auto-scroll runs only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        topicView?.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        topicView?.startAutoScroll()
    }

    /**
     * The result always starts with a local "#All" entry with id -1, followed by one entry per API
     * topic in order. An empty list gives just "#All".
     */
    private fun List<TopicContentResponse>.toTopicEntities(): List<TopicEntity> {
        val topicEntities = mutableListOf<TopicEntity>()

        // local item
        topicEntities += TopicEntity("#All", -1)

        this.forEach {
            // items from API
            topicEntities += TopicEntity(
                topicName = it.topicName,
                topicId = it.id
            )
        }

        return topicEntities
    }
}
