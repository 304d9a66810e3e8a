/*
 * Shows one store category tab as a vertical list of modules: it draws cached modules first, then
 * fetches fresh ones through the view model. Fresh modules are compared with the cache by their
 * JSON text and redrawn only when they differ. Each draw drops modules that have no layout, may
 * insert an NPS module, and hands the list to the adapter. The first draw also starts a one-time
 * background preload of the category tree and of each category's goods list into
 * PreloadDataManager loaders. Every Rx subscription goes into one CompositeDisposable, which is
 * cleared when the view is destroyed.
 */
package com.ixlalor.mall.store.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.ixlalor.category.ICategoryService
import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.mall.store.R
import com.ixlalor.mall.store.adapter.CategoryAdapter
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.databinding.StoreCategoryFragmentLayoutBinding
import com.ixlalor.mall.store.helper.DataCacheHelper
import com.ixlalor.mall.store.helper.ModuleType
import com.ixlalor.mall.store.helper.PadDataUtils
import com.ixlalor.mall.store.helper.StoreTabObserver
import com.ixlalor.mall.store.helper.theme.ThemeHelper
import com.ixlalor.mall.store.viewmodel.StoreCategoryViewModel
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.carousel.CarouselView
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.ixlalor.store.viewmodel.RefreshLoadingVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil

/**
 * The fragment is its own refresh listener, registered in initRefreshLayout, so a pull gesture
 * ends up in onRefresh.
 */
class StoreCategoryFragment : StoreBaseFragment<StoreCategoryViewModel, StoreCategoryFragmentLayoutBinding>(),
    OnRefreshListener {
    private val layoutId = R.layout.store_category_fragment_layout
    /**
     * Returned by getNeedLoadingView and never changed in this class.
     */
    private var needLoadingView = false
    /**
     * Used as the page name for the adapter and for reporting; it falls back to an empty string
     * when the class has no simple name.
     */
    private val className = StoreCategoryFragment::class.simpleName ?: ""

    private var refreshLayout: SmartRefreshLayout? = null
    private var refreshHeader: RefreshHeader? = null
    /**
     * Header built with mode 1 and used while the first module is a sideshow banner;
     * refreshHeader, built with mode 0, is used otherwise.
     */
    private var refreshHeaderAlt: RefreshHeader? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var recyclerView: RecyclerView? = null
    private var adapter: CategoryAdapter? = null
    /**
     * Empty until showFragmentContentView copies it from the arguments; it keys both the cache and
     * the view model fetch.
     */
    private var categoryId = ""
    private var categoryName = ""
    /**
     * Looked up in the hosting activity on the first style change and reused after that.
     */
    private var tabContainer: View? = null
    /**
     * Last result of isCarouselAtTop seen by the scroll listener; the tab bar is restyled only
     * when this value flips.
     */
    private var isTransparent: Boolean = false
    /**
     * Set from the first shown module on each draw; it gates applyTabBackgroundStyle.
     */
    private var hasSideshowBanner = false
    /**
     * Keeps the category preload to once per fragment instance, even though applyModules runs for
     * cached, first and refreshed data.
     */
    private var preloaded = false

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_CATEGORY_NAME = "categoryName"
        private const val IS_NEED_REPORT = "isNeedReport"

        /**
         * The three arguments are read back in showFragmentContentView, applyModules and
         * reportPageView.
         */
        fun newInstance(categoryId: String, categoryName: String, isNeedReport: Boolean): StoreCategoryFragment {
            return StoreCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, categoryId)
                    putString(ARG_CATEGORY_NAME, categoryName)
                    putBoolean(IS_NEED_REPORT, isNeedReport)
                }
            }
        }
    }

    /**
     * Also called directly when the cache is empty, so that first load is reported with source
     * "refresh" rather than "firstInit".
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchModules("refresh")
        RxBus.get().sendEvent("rx_event_store_refresh", Any())
    }

    /**
     * Each resume announces this tab's name and id on RxBus and logs a screen_view event for it.
     */
    override fun onResume() {
        super.onResume()
        RxBus.get().sendEvent(
            "rx_event_store_top_tab_switch",
            StoreTabObserver.StoreCategoryTab(categoryName, categoryId)
        )
        AppServiceHelper.trackEvent(
            "screen_view",
            mapOf("screen_class" to "Homepage", "screen_name" to categoryName)
        )
    }

    override fun createViewModel(): StoreCategoryViewModel = StoreCategoryViewModel()

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // The casts to String throw if either argument is missing or null, so the fragment must be
        // created through newInstance.
        categoryId = arguments?.get(ARG_CATEGORY_ID) as String
        categoryName = arguments?.get(ARG_CATEGORY_NAME) as String
        // initView must run before lazyLoadData so that refreshLayout and recyclerView exist when
        // the cached data arrives.
        initView()
        lazyLoadData()
    }

    override fun getPageName(): String {
        return className
    }

    override fun getNeedLoadingView(): Boolean {
        return needLoadingView
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    private fun initView() {
        initRefreshLayout()
        recyclerView = binding?.recyclerView
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val atTop = isCarouselAtTop()
                // Continuous scrolling fires this often; returning early keeps the theme from
                // restarting unless the at-top state changes.
                if (isTransparent == atTop) return
                isTransparent = atTop
                applyTabBackgroundStyle()
            }
        })
        adapter = CategoryAdapter(getPageName())
        CategoryAdapter.attachRecyclerView(recyclerView)
        adapter?.setRefreshLayout(binding?.refreshLayout)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    private fun lazyLoadData() {
        // The cache is read on a new background thread and the result is delivered on the main
        // thread; errors only print a stack trace.
        Observable.fromCallable { loadCachedCategories() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCachedCategoriesLoaded, ::printError)
            .addTo(disposables)
    }

    private fun loadCachedCategories(): List<ModuleResponse>? {
        return DataCacheHelper.getStoreCategoryCache(categoryId)
    }

    private fun onCachedCategoriesLoaded(cachedCategories: List<ModuleResponse>?) {
        // An empty or missing cache shows the loading view and fetches from the network; otherwise
        // the cache is drawn at once, with view counting on, and then refetched.
        if (cachedCategories.isNullOrEmpty()) {
            showLoadingView()
            // If the refresh layout is null, no fetch happens and the loading view stays up.
            refreshLayout?.let { onRefresh(it) }
        } else {
            applyModules(cachedCategories, "firstInit", true)
            fetchModules("firstInit")
        }
    }

    private fun fetchModules(source: String) {
        doAsync {
            // doOnNext sits before observeOn, so onModulesFetched runs on the emitting thread;
            // applyModules moves the UI work onto the list through post.
            val fetchStoreModules =
                viewModel.fetchStoreModules(requireContext(), categoryId).doOnNext { modules ->
                    onModulesFetched(source, modules)
                }.observeOn(AndroidSchedulers.mainThread()).doFinally {
                    // Placed after observeOn, so the refresh indicator is closed on the main
                    // thread after success, error or disposal.
                    refreshLayout?.finishLoadMore()
                    refreshLayout?.finishRefresh()
                }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getStoreModule"))
            disposables.add(fetchStoreModules)

        }
    }

    private fun onModulesFetched(source: String, modules: List<ModuleResponse>) {
        val previous = DataCacheHelper.getStoreCategoryCache(categoryId)
        val gson = GsonUtils
        // A fetch that serializes to the same text as the cache causes no redraw, which avoids
        // resetting the list on every refresh.
        val isDifferent = gson.toJson(previous) != gson.toJson(modules)
        // The cache is rewritten even when nothing changed.
        DataCacheHelper.setStoreCategoryCache(categoryId, modules)

        if (isDifferent) {
            applyModules(modules, source, false)
        }
    }

    private fun applyModules(modules: List<ModuleResponse>, source: String, reportViewCount: Boolean) {
        // The list work is posted, but reporting and the preload below run right away and do not
        // wait for it.
        recyclerView?.post {
            // ModuleType returns -1 for modules it has no layout for, so those are dropped before
            // the NPS slot is counted.
            val validModules = modules.filter { ModuleType.layoutResId(it) != -1 }.toMutableList()
            // Null when there are no arguments, which the check below treats as false.
            val isNeedReport = arguments?.getBoolean(IS_NEED_REPORT)
            if (validModules.size > 0 && isNeedReport == true) {
                // With 7 valid modules and a percentage of 0.5, ceil(3.5) gives index 4, so the
                // NPS module follows the first four; a percentage of 1.0 gives index 7, which
                // appends it.
                var position = ceil(
                    validModules.size *
                            ConfigManagerDataHelper.getNpsLocationPercentage()
                ).toInt()
                val npsResponse = ModuleResponse().apply { moduleId = ModuleType.NPS_MODULE.value }
                validModules.add(position, npsResponse)
            }
            if (SplitUtils.isPad() && adapter != null) {
                // On pads the list is regrouped by PadDataUtils using the list's context; the null
                // check on the adapter guards the forced unwrap path.
                adapter?.setModules(PadDataUtils.buildPadModules(validModules, recyclerView!!.context))
            } else {
                adapter?.setModules(validModules)
            }
            // Reads the filtered list, so the banner state follows the first row that is shown.
            hasSideshowBanner = hasSideshowFirst(validModules)
            // Swaps the refresh header and sets the refresh layout's top margin from the banner
            // state.
            updateTabMargin(hasSideshowBanner)

        }
        reportPageView(source, reportViewCount)
        if (!preloaded) {
            preloaded = true
            doAsync {
                preloadCategories()
            }
        }
    }

    private fun preloadCategories() {
        // The local key 1, not the fragment's categoryId field, selects the loader for the
        // category tree.
        val categoryId = 1
        val dataPreLoader = PreloadDataManager.getDataPreLoader(categoryId)
        dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
            override fun onLoadData() {
                // If no ICategoryService is registered, nothing is fetched and the loader's state
                // is left unchanged.
                HTAliasRouter.getInstance().getService(ICategoryService::class.java)?.let { service ->
                    service.getStoreCategory().doOnNext {
                        // 类目分类查询数据预加载
                        dataPreLoader.setData(it)
                        // State and data are set before the result listener is told, so the
                        // listener reads the final values.
                        dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                        if (dataPreLoader.mDataPreLoaderResultListener != null) {
                            dataPreLoader.mDataPreLoaderResultListener!!.onCompleted()
                        }
                        // Only a successful tree load starts the per-category goods preload.
                        preloadSubCategories(service, it)

                    }.doOnError {
                        // On failure the loader is cleared and marked failed before the listener
                        // is told; the subscribe error consumer then prints the error.
                        dataPreLoader.setData(null)
                        dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                        if (dataPreLoader.mDataPreLoaderResultListener != null) {
                            dataPreLoader.mDataPreLoaderResultListener!!.onCompleted()
                        }
                    }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getStoreCategory"))
                }
            }
        })
    }

    private fun preloadSubCategories(service: ICategoryService, data: CategoryConfigResponse?) {
        doAsync {
            data?.categoryList?.forEach { category ->
                // 商品列表页数据预加载
                val dataPreLoader = PreloadDataManager.getDataPreLoader(category.categoryCode.hashCode())
                dataPreLoader.loadData(object : DataPreLoader.IDataPreLoaderListener {
                    override fun onLoadData() {
                        service.getFindGoods(category.categoryCode, "APP_RECOMMENDED", arrayListOf())
                            .doOnNext {
                                dataPreLoader.setData(it)
                                dataPreLoader.loadState = DataPreLoader.LOADED_SUCCESS
                                if (dataPreLoader.mDataPreLoaderResultListener != null) {
                                    dataPreLoader.mDataPreLoaderResultListener!!.onCompleted()
                                }
                            }.doOnError {
                                dataPreLoader.setData(null)
                                dataPreLoader.loadState = DataPreLoader.LOADED_FAIL
                                if (dataPreLoader.mDataPreLoaderResultListener != null) {
                                    dataPreLoader.mDataPreLoaderResultListener!!.onCompleted()
                                }
                            }.subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getFindGoods"))
                    }
                })
            }
        }
    }

    private fun reportPageView(source: String, reportViewCount: Boolean) {
        // A report is posted only when the binding exists, its root is a ViewGroup and the
        // isNeedReport argument is true; the delay comes from config.
        binding?.let { binding ->
            (binding.root as? ViewGroup)?.let { root ->
                if (arguments?.getBoolean(IS_NEED_REPORT) == true) {
                    root.postDelayed(
                        {
                            ReportPageHelper.reportViewCount(
                                getPageName(),
                                binding.root as ViewGroup,
                                "fragment",
                                activity?.intent?.getBooleanExtra("store_isDeepLink", false) ?: false,
                                activity?.intent?.getStringExtra("store_url") ?: "",
                                source,
                                reportViewCount
                            )
                        },
                        ConfigManagerDataHelper.getReportDelayTime()
                    )
                }
            }
        }
    }

    private fun initRefreshLayout() {
        // Two header variants are built once here and swapped later by applyRefreshHeader.
        refreshHeader = RefreshLoadingVModel(requireContext(), 0)
        refreshHeaderAlt = RefreshLoadingVModel(requireContext(), 1)
        refreshLayout = binding?.refreshLayout
        refreshLayout?.setEnableRefresh(true)
        // Only pull-to-refresh is enabled; finishLoadMore in fetchModules has no visible effect
        // while load-more stays off.
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout?.setEnableOverScrollDrag(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        // Content touches are blocked while a refresh or load is running.
        refreshLayout?.setDisableContentWhenRefresh(true)
        refreshLayout?.setDisableContentWhenLoading(true)
        refreshLayout?.setOnRefreshListener(this)
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter?.release()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so subscriptions still
        // work if the view is created again.
        disposables.clear()
    }

    private fun applyRefreshHeader(useAlt: Boolean) {
        val header = if (useAlt) refreshHeaderAlt else refreshHeader
        header?.let { refreshLayout?.setRefreshHeader(it) }
    }

    private fun isCarouselAtTop(): Boolean {
        // Returns false before the list exists; the cast relies on the LinearLayoutManager set in
        // initView.
        val manager = (recyclerView ?: return false).layoutManager as LinearLayoutManager
        // On an empty list the first visible position is NO_POSITION, findViewByPosition gives
        // null, and the result is false.
        val firstView = manager.findViewByPosition(manager.findFirstVisibleItemPosition())
        return (firstView as? CarouselView)?.let {
            // A carousel of type 0 at y = -80 counts as at top, one at y = -150 does not, and type
            // 2 never does.
            it.type != 2 && kotlin.math.abs(it.y) <= 100.0f
        } ?: false
    }

    private fun updateTabMargin(hasSideshow: Boolean) {
        // The posted list work can run after the fragment is detached; without this check the
        // resources lookup below would fail.
        if (!isAdded) {
            return
        }
        applyRefreshHeader(hasSideshow)
        if (hasSideshow) {
            binding?.refreshLayout?.apply {
                (layoutParams as FrameLayout.LayoutParams).apply {
                    // With a sideshow banner the list starts at the top edge, under the tab bar.
                    topMargin = 0
                    // Reassigning the same params object makes the view request a new layout.
                    layoutParams = this
                }
            }
        } else {
            // 获取原默认Tab高度，并恢复到RefreshLayout的topMargin上
            binding?.refreshLayout?.apply {
                val statusBarHeight = SystemUIUtils.getStatusBarHeight()
                val tabHeight = this@StoreCategoryFragment.resources.getDimensionPixelSize(R.dimen.store_tab_layout_height)
                // For example, a 72 px status bar plus a 144 px tab height gives a 216 px top
                // margin, so the list starts below the tab bar.
                val topMargin = statusBarHeight + tabHeight
                (layoutParams as FrameLayout.LayoutParams).apply {
                    this.topMargin = topMargin
                    layoutParams = this
                }
            }
        }
    }

    private fun applyTabBackgroundStyle() {
        // Without a sideshow banner as the first module, scrolling never restyles the tab bar.
        if (!hasSideshowBanner) return
        if (tabContainer == null) {
            tabContainer = activity?.findViewById(R.id.store_tab_ll)
        }
        tabContainer?.let { target ->
            if (isTransparent) {
                target.setBackgroundColor(target.context.getColor(com.heytap.store.base.core.R.color.transparent))
                ThemeHelper.setAnimationEnabled(true)
            } else {
                target.setBackgroundColor(target.context.getColor(com.ixlalor.store.base.component.R.color.color_bg))
                ThemeHelper.setAnimationEnabled(false)
            }
            ThemeHelper.restartTheme()
        }
    }

    private fun hasSideshowFirst(modules: List<ModuleResponse>): Boolean {
        // An empty list gives false; only a sideshow image module with slideType 1 counts.
        val first = modules.firstOrNull() ?: return false
        return first.moduleId == ModuleType.SIDESHOW_IMAGE_MODULE.value && first.slideType == 1
    }
}
