/*
 * Reads the category id and name from the arguments that newInstance sets, but only once the
 * content view is shown. It then starts two independent requests: the filter options, kept in
 * filters, and the product list, which goes to the adapter. The filter window's callback replaces
 * viewModel.filterGroups before reloading, so every later load, including a pull-to-refresh,
 * carries the chosen filters. All subscriptions share one CompositeDisposable, which is cleared
 * when the view is destroyed.
 */
package com.ixlalor.mall.store.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.store.base.core.fragment.StoreBaseFragment
import com.heytap.store.base.core.rx.RxAction
import com.ixlalor.mall.store.R
import com.ixlalor.mall.store.StoreFilterWindow
import com.ixlalor.mall.store.adapter.AccessoryAdapter
import com.ixlalor.mall.store.api.response.AccessoryFilterResponse
import com.ixlalor.mall.store.api.response.ModuleResponse
import com.ixlalor.mall.store.databinding.StoreAccessoryFragmentLayoutBinding
import com.ixlalor.mall.store.viewmodel.StoreAccessoryViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 配件分类页：商品两列网格，顶部筛选栏打开StoreFilterWindow，确认后按所选条件重新请求；下拉刷新重新请求
 */
class StoreAccessoryFragment : StoreBaseFragment<StoreAccessoryViewModel, StoreAccessoryFragmentLayoutBinding>(),
    OnRefreshListener {

    private val className = StoreAccessoryFragment::class.simpleName ?: ""
    private val disposables = CompositeDisposable()
    private var adapter: AccessoryAdapter? = null
    private var filters: List<AccessoryFilterResponse> = emptyList()
    private var categoryName = ""

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"
        private const val ARG_CATEGORY_NAME = "categoryName"

        fun newInstance(categoryId: String, categoryName: String): StoreAccessoryFragment {
            return StoreAccessoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_ID, categoryId)
                    putString(ARG_CATEGORY_NAME, categoryName)
                }
            }
        }
    }

    override fun createViewModel(): StoreAccessoryViewModel = StoreAccessoryViewModel()

    override fun getLayoutId(): Int = R.layout.store_accessory_fragment_layout

    override fun getPageName(): String = className

    override fun getNeedLoadingView(): Boolean = false

    override fun showFragmentContentView() {
        super.showFragmentContentView()
        // Missing arguments become empty strings rather than null.
        viewModel.categoryId = arguments?.getString(ARG_CATEGORY_ID) ?: ""
        categoryName = arguments?.getString(ARG_CATEGORY_NAME) ?: ""
        // Views and the adapter are set up before the loads start, because the result callbacks
        // write through adapter?. and would silently drop a list that arrives while adapter is
        // still null.
        initView()
        loadFilterOptions()
        loadAccessories()
    }

    private fun initView() {
        adapter = AccessoryAdapter(getPageName())
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setEnableRefresh(true)
        // Load more is off because each load replaces the whole list; there is no paging.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.filterBar?.setOnClickListener { showFilterWindow() }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadAccessories()
    }

    private fun showFilterWindow() {
        val anchor = binding?.filterBar ?: return
        // Until the filter options have arrived, tapping the bar does nothing. The same holds if
        // that request failed or returned nothing.
        if (filters.isEmpty()) return
        StoreFilterWindow(requireActivity(), filters) { requests, summary ->
            viewModel.filterGroups.clear()
            viewModel.filterGroups.addAll(requests)
            binding?.filterText?.text = summary
            loadAccessories()
        }.showAsDropDown(anchor, 0, 0, 0)
    }

    private fun loadFilterOptions() {
        viewModel.getAccessoryFilterOptions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                filters = (list as? List<*>)?.filterIsInstance<AccessoryFilterResponse>() ?: emptyList()
            }, RxAction.errorPrint("getAccessoryFilterOptions"))
            .addTo(disposables)
    }

    private fun loadAccessories() {
        viewModel.getFilteredAccessories()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding?.refreshLayout?.finishRefresh() }
            .subscribe({ list ->
                adapter?.replaceItems((list as? List<*>)?.filterIsInstance<ModuleResponse>() ?: emptyList())
            }, RxAction.errorPrint("getFilteredAccessories"))
            .addTo(disposables)
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable if this fragment instance creates
        // its view again.
        disposables.clear()
        super.onDestroyView()
    }
}
