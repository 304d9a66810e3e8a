/*
 * Shows one category's product list in a two-column grid, taking the category from its arguments
 * and loading products page by page through the view model. Content comes first from any preloaded
 * result, or else from fetchPage, which merges each page into pageResponse and passes it to
 * updateList. updateList rebuilds the whole list of adapter modules. Pull-to-refresh, the refresh
 * layout's load-more, the scroll listener and filter changes from the adapter all end in
 * fetchPage. The canLoadMore flag allows only one load-more at a time, and requestGeneration drops
 * results from a request that a newer refresh has replaced.
 */
package com.ixlalor.mall.category.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.loader.DataPreLoader
import com.heytap.store.base.core.loader.PreloadDataManager
import com.heytap.store.base.core.manager.GridWrapperLayoutManager
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.platform.tools.LogUtils
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.adapter.CategoryPageModuleListAdapter
import com.ixlalor.mall.category.api.response.CategoryFilterResponse
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.CategoryPageResponse
import com.ixlalor.mall.category.api.response.CategoryRequestType
import com.ixlalor.mall.category.api.response.ProductFilterRequest
import com.ixlalor.mall.category.databinding.CategoryFragmentBinding
import com.ixlalor.mall.category.decoration.ProductItemDecoration
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.viewmodel.CategoryFilterModule
import com.ixlalor.mall.category.viewmodel.CategoryModel
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.base.component.viewcreator.FragmentLoadingCreator
import com.ixlalor.store.base.component.viewcreator.FragmentNetworkErrorCreator
import com.ixlalor.store.global.ConfigManagerDataHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.ArrayList

class CategoryFragment : StoreBaseFragment<CategoryModel, CategoryFragmentBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Read from the arguments in showFragmentContentView; supplies the category code for requests
     * and the top and bottom modules that updateList inserts.
     */
    private var categoryListResponse: CategoryListResponse? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var moduleAdapter: CategoryPageModuleListAdapter? = null

    /**
     * Invoked only with true, after a successful response leaves the accumulated product list
     * empty.
     */
    private var emptyCallback: ((Boolean) -> Unit)? = null
    override fun getLayoutId(): Int =
            R.layout.category_fragment
    override fun getNeedLoadingView(): Boolean =
            false
    override fun getPageName(): String =
            CategoryFragment::class.java.simpleName

    /**
     * Overwritten by fetchPage on every call and by the adapter's request listener, so retries and
     * load-more reuse the last selection.
     */
    private var categoryId: String? = "APP_RECOMMENDED"
    private val disposables = CompositeDisposable()

    /**
     * Filter groups chosen in the adapter, changed in place by the request listener and turned
     * into request objects in fetchPage.
     */
    private var filterRequests = arrayListOf<CategoryFilterResponse>()

    /**
     * Holds every product loaded so far: refresh replaces its list and load-more appends to it.
     */
    private var pageResponse: CategoryPageResponse? = CategoryPageResponse(ArrayList())
    /**
     * Cleared when a load-more is issued and set again in doFinally of the current generation, so
     * a second page request cannot start while one is pending.
     */
    private var canLoadMore = true
    /**
     * Set to false once the last page is reached; reset by every non-load-more fetch.
     */
    private var hasNextPage = true
    /**
     * Increased by every refresh-type fetch; callbacks compare it with the value captured at
     * request time and do nothing if a newer refresh has started.
     */
    private var requestGeneration = 0

    init {
        addLoadingViewCreator(FragmentLoadingCreator())
        // The retry action on the error view reloads page 1 with the current category and filters.
        addNetworkErrorViewCreator(
            FragmentNetworkErrorCreator(
                {
                    this.fetchPage(
                        categoryId,
                        filterRequests,
                        CategoryRequestType.TYPE_REFRESH.value
                    )
                },
                AppServiceHelper.getLocalString()?.failedLoad,
                AppServiceHelper.getLocalString()?.refreshPage,
            )
        )
    }

    companion object {
        /**
         * Stores the response under the key that showFragmentContentView reads back.
         */
        fun newInstance(categoryListResponse: CategoryListResponse): CategoryFragment {
            return CategoryFragment()
                .also { categoryFragment ->
                    val bundle = Bundle()
                        .also { bundle ->
                            bundle.putParcelable("categoryListResponse", categoryListResponse)
                        }
                    categoryFragment.arguments = bundle
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels requests still in flight so that their callbacks do not touch the view after
        // destruction.
        disposables.clear()
        disposables.dispose()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A call while a load-more is pending is ignored; the flag comes back in that request's
        // doFinally, which also stops the load animation.
        if (canLoadMore) {
            fetchPage(categoryId, filterRequests, CategoryRequestType.TYPE_LOAD_MORE.value)
        }
        canLoadMore = false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With a fresh empty list, a failed refresh finds nothing on screen and shows the network
        // error view.
        pageResponse = CategoryPageResponse(ArrayList())
        fetchPage(categoryId, filterRequests, CategoryRequestType.TYPE_REFRESH.value)
    }

    override fun createViewModel(): CategoryModel {
        return CategoryModel()
    }

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Arguments are read here, so initView and the preload lookup see the category before any
        // request.
        categoryListResponse = arguments?.getParcelable("categoryListResponse")
        initView()
        // Preloaded data is looked up by the hash code of the category code.
        val dataPreLoader: DataPreLoader =
            PreloadDataManager.getDataPreLoader(
                categoryListResponse?.categoryCode.orEmpty().hashCode()
            )
        // The first lambda handles a preload result and the second a preload failure. A result
        // with products is shown at once. If that preloaded data was already used earlier, page 1
        // is also fetched fresh, and the data is then marked as used.
        dataPreLoader.handlePreloadResult({
            if (it.data != null && it.data is CategoryPageResponse
                && !(it.data as CategoryPageResponse).productList.isNullOrEmpty()
            ) {
                hideLoadingView()
                val response = it.data as? CategoryPageResponse
                pageResponse = response
                updateList(response)
                refreshLayout?.finishRefresh()
                if (dataPreLoader.dataUsed) {
                    fetchPage(categoryId, filterRequests, CategoryRequestType.TYPE_REFRESH.value)
                }
                dataPreLoader.dataUsed = true
            } else {
                // An empty or unusable preload result falls back to a normal page-1 request.
                fetchPage(categoryId, filterRequests, CategoryRequestType.TYPE_REFRESH.value)
            }
        }, {
            fetchPage(categoryId, filterRequests, CategoryRequestType.TYPE_REFRESH.value)
        })
    }

    private fun initView() {
        setupRefreshLayout()
        setupAdapter()
    }

    fun setEmptyCallback(callBack: (Boolean) -> Unit) {
        this.emptyCallback = callBack
    }

    private fun fetchPage(
        categoryId: String?,
        list: ArrayList<CategoryFilterResponse>?,
        type: Int
    ) {
        // Saves the requested category so that later calls without arguments repeat the same
        // query.
        this.categoryId = categoryId
        // 构建请求参数
        var filterList: ArrayList<ProductFilterRequest> = arrayListOf()
        // Each selected filter group becomes one request holding the group code and all of its
        // option codes; a group with options A and B gives (groupCode, [A, B]).
        list?.forEach {
            var optCodes: ArrayList<String> = arrayListOf()
            it.filterOptionList.forEach { filterOption ->
                optCodes.add(filterOption.optCode)
            }
            var productFilterRequest = ProductFilterRequest(
                it.groupCode, optCodes
            )
            filterList.add(productFilterRequest)
        }
        // Load-more asks for the page after the last one received: a stored currentPage of 3
        // requests 4, and a missing page asks for 2. Any other type restarts at page 1, clears the
        // no-more flag and starts a new generation.
        if (type == CategoryRequestType.TYPE_LOAD_MORE.value) {
            viewModel.currentPage = pageResponse?.page?.currentPage ?: 1
            viewModel.currentPage++
        } else {
            refreshLayout?.setNoMoreData(false)
            hasNextPage = true
            viewModel.currentPage = 1
            requestGeneration++
        }
        val generation = requestGeneration
        viewModel.findGoods(
            categoryListResponse?.categoryCode.orEmpty(), categoryId.orEmpty(),
            filterList, viewModel.currentPage,
            ConfigManagerDataHelper.getCategoryPageSize()
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                // A stale response is dropped, so an old page cannot land in a list that a newer
                // refresh has replaced.
                if (generation != requestGeneration) return@Consumer
                this.hideLoadingView()
                // Load-more appends the new products. A refresh replaces the list, but only when
                // the response has a product list.
                if (CategoryRequestType.TYPE_LOAD_MORE.value == type) {
                    it.productList?.let { it1 -> pageResponse?.productList?.addAll(it1) }
                } else {
                    it.productList?.let { productList ->
                        pageResponse?.productList?.clear()
                        pageResponse?.productList?.addAll(productList)
                    }
                }
                pageResponse?.page = it.page
                updateList(pageResponse)
                if (pageResponse?.productList.isNullOrEmpty()) {
                    emptyCallback?.invoke(true)
                }
                // Paging stops when the requested page reaches totalPage or no page info is
                // returned; page 2 of totalPage 2 marks no more data.
                if (viewModel.currentPage >= (it.page?.totalPage ?: 0) || it.page == null) {
                    refreshLayout?.setNoMoreData(true)
                    hasNextPage = false
                }
            }).doOnError {
                // The error view is shown only if no products are on screen; otherwise the loaded
                // list stays.
                if (generation != requestGeneration) return@doOnError
                LogUtils.d("loadData doOnError", it.message.orEmpty())
                if (pageResponse?.productList?.isEmpty() == true) {
                    showNetWorkErrorView()
                    updateList(null)
                }
                hideLoadingView()
            }.doFinally {
                // Re-enables load-more and ends both refresh and load animations, but only for the
                // current generation.
                if (generation != requestGeneration) return@doFinally
                canLoadMore = true
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
            }.subscribe({
            }) {
                // Takes back the page increment of a failed load-more, so viewModel.currentPage
                // again names the last page loaded.
                if (CategoryRequestType.TYPE_LOAD_MORE.value == type && generation == requestGeneration) {
                    viewModel.currentPage--
                }
                RxAction.errorPrint("getCategoryPageModule ${it.message}")
            }.also {
                // Added to the composite disposable so that onDestroy can cancel it.
                disposables.add(it)
            }
    }

    /**
     * Rebuilds the full module list each time. The filter header comes first, then the first top
     * module if present, then one item per product. On the last page the bottom modules and
     * possibly an NPS item follow.
     */
    private fun updateList(response: CategoryPageResponse?) {
        val moduleList: MutableList<DataVModule> = ArrayList()
        var filterModule = CategoryFilterModule()
        // Counts the products loaded so far, not the total record count; a null response, as on
        // the error path, gives 0.
        filterModule.resultsCount = response?.productList?.size ?: 0
        filterModule.categoryListResponse = categoryListResponse
        val dataFilterVModule = DataVModule()
        dataFilterVModule.label = ModuleType.CATEGORY_FILTER.value
        dataFilterVModule.data = filterModule
        moduleList.add(dataFilterVModule)

        categoryListResponse?.topMallBaseModuleVOs?.takeIf {
            it != null
        }?.let {
            // Only the first top module is shown.
            if (it.size > 0) {
                it.get(0)?.let {
                    val dataPlusVModule = DataVModule()
                    dataPlusVModule.label = ModuleType.APP_CATEGORY_COMPARE_MODULE.value
                    dataPlusVModule.data = it
                    moduleList.add(dataPlusVModule)
                }
            }
        }

        response?.productList?.takeIf { it != null }?.let { it ->
            it.forEach { pageResponse ->
                val moduleProductVModule = DataVModule()
                moduleProductVModule.label = ModuleType.CATEGORY_PRODUCT.value
                moduleProductVModule.data = pageResponse
                moduleList.add(moduleProductVModule)
            }
        }

        var dataRecommendVModul: DataVModule
        // True only when the response's totalPage equals the page last requested; a null response
        // or page never matches.
        val isLoadEnd = response?.page?.totalPage == viewModel.currentPage
        if (isLoadEnd) {
            categoryListResponse?.underMallBaseModuleVOs?.takeIf { it != null }?.let { it ->
                it.forEach { pageResponse ->
                    dataRecommendVModul = DataVModule()
                    // Each bottom module is labelled with its own moduleId rather than a fixed
                    // ModuleType value.
                    dataRecommendVModul.label = pageResponse.moduleId
                    dataRecommendVModul.data = pageResponse
                    moduleList.add(dataRecommendVModul)
                }
            }
            // The NPS item is added when totalRecord lies in [pageSize × currentPage, (pageSize +
            // 1) × currentPage); with pageSize 10 and currentPage 2 that is 20 or 21 records.
            response?.page?.let { pageResponse ->
                if (pageResponse.totalRecord >= pageResponse.pageSize * pageResponse.currentPage
                    && pageResponse.totalRecord < (pageResponse.pageSize + 1) * pageResponse.currentPage
                ) {
                    moduleList.takeIf { it != null }?.let { it ->
                        if (it.size > 0) {
                            // The NPS item carries only a label and no data.
                            val npsModuleVModule = DataVModule()
                            npsModuleVModule.label = ModuleType.NPS_MODULE.value
                            moduleList.add(npsModuleVModule)
                        }
                    }
                }
            }
        }

        // Replaces the adapter's contents with the rebuilt list.
        moduleAdapter?.setList(moduleList)

        refreshLayout?.finishRefresh()

        // Sizes the item view cache to the number of modules just built.
        configureRecyclerView(moduleList.size)
    }

    //配置recycleView属性
    private fun configureRecyclerView(itemSize: Int) {
        // Each call installs a new, empty recycled view pool in place of the previous one.
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.setItemViewCacheSize(itemSize)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        binding?.recyclerView?.setRecycledViewPool(recycledViewPool)
    }

    /**
     * Auto load-more is off, so paging is driven by the scroll listener and the user's pull. The
     * content is disabled while a refresh or load is running.
     */
    private fun setupRefreshLayout() {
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

    private fun setupAdapter() {
        moduleAdapter = CategoryPageModuleListAdapter(categoryListResponse, getPageName())
        val recyclerView: RecyclerView? = binding?.recyclerView
        // Two spans, so getSpanSize can place product cards side by side and give every other
        // module the full width.
        val layoutManager: GridLayoutManager =
            GridWrapperLayoutManager(getContext(), 2)
        layoutManager?.setOrientation(RecyclerView.VERTICAL)
        moduleAdapter?.setGridSpanSizeLookup { _, viewType, _ ->
            getSpanSize(viewType)
        }
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.setAdapter(moduleAdapter)
        recyclerView?.addItemDecoration(ProductItemDecoration())
        // A category or filter change replaces the stored filters in place, then autoRefresh runs
        // onRefresh, which clears the list and fetches page 1.
        moduleAdapter?.setOnRequestListener { id, filterData ->
            categoryId = id
            filterRequests.clear()
            if (filterData.size > 0) {
                filterData.let {
                    filterRequests.addAll(it)
                }
            }
            refreshLayout?.autoRefresh()
        }
        // Starts a load-more before the end is reached. It fires when the last visible position is
        // within two of the item count, for example position 18 of 20 items. It also needs a
        // downward scroll, no pending load-more and a next page.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager: LinearLayoutManager =
                    recyclerView?.layoutManager as LinearLayoutManager
                val lastCompletePosition =
                    linearLayoutManager.findLastVisibleItemPosition()
                if (linearLayoutManager.itemCount <= lastCompletePosition + 2) {
                    if (canLoadMore && hasNextPage && dy > 0) {
                        canLoadMore = false
                        fetchPage(
                            categoryId,
                            filterRequests,
                            CategoryRequestType.TYPE_LOAD_MORE.value,
                        )
                    }
                }
            }
        })
    }

    private fun getSpanSize(p: Int): Int {
        // A view type equal to CATEGORY_PRODUCT's ordinal takes one of the two spans; every other
        // type takes both.
        return if(p == ModuleType.CATEGORY_PRODUCT.ordinal) 1 else 2
    }
}
