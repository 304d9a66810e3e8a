/*
 * Drives the filter row of a category list. It binds one CategoryFilterModel for the title,
 * compare entry and result count, shows the chosen filter options as removable chips in a
 * horizontal list, and opens a lazily built more-filter popup. Choices applied in the popup
 * replace selectedFilters, notify filterListener with the sort type and selection, and rebuild the
 * chips. Removing a chip deletes that option from selectedFilters, drops any group left empty,
 * notifies the listener and pushes the change back into the popup. Filter taps, compare taps and
 * chip removals each log an analytics event.
 */
package com.ixlalor.mall.category.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.analytics.AnalyticsHelper
import com.heytap.store.base.core.manager.LinearWrapperLayoutManager
import com.ixlalor.mall.category.R
import com.ixlalor.mall.category.adapter.CategoryFilterTagAdapter
import com.ixlalor.mall.category.api.response.CategoryFilterResponse
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.api.response.FilterTagResponse
import com.ixlalor.mall.category.databinding.ModuleCategoryFilterBinding
import com.ixlalor.mall.category.decoration.ProductModuleDecoration
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.view.popupWindow.CategoryMoreFilterWindow
import com.ixlalor.mall.category.viewmodel.CategoryFilterModel
import com.ixlalor.mall.category.viewmodel.CategoryFilterModule
import com.ixlalor.mall.category.viewmodel.DataVModule
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Description  <CategoryFilterProvider> 分类筛选模块（包含对比入口）
 */

class CategoryFilterProvider(
        private val categoryList: CategoryListResponse?
) : BaseItemProvider<DataVModule>() {

    private val viewType = ModuleType.CATEGORY_FILTER.ordinal
    override val layoutId = R.layout.module_category_filter

    /**
     * Holds the applied filter groups. It is refilled in place on each apply, so the list object
     * passed to filterListener is always this same instance.
     */
    private var selectedFilters = ArrayList<CategoryFilterResponse>()
    @JvmField var filterListener: ((String?, ArrayList<CategoryFilterResponse>) -> Unit)? = null
    /**
     * Built on first access, which the first convert reaches through restoreSelection or
     * updateResultCount. Context and categoryList must be usable by then.
     */
    private val moreFilterWindow: CategoryMoreFilterWindow by lazy {
        initMoreFilterWindow()
    }
    /**
     * The single adapter and model are shared by every row this provider binds, so each such row
     * shows the same chips and texts.
     */
    private val tagAdapter = CategoryFilterTagAdapter()
    private val filterModel = CategoryFilterModel()

    override val itemViewType: Int get() {
        return viewType
    }


    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        try {
            val data = item.data as CategoryFilterModule
            val binding = DataBindingUtil.getBinding<ModuleCategoryFilterBinding>(helper.itemView)

            // Pushes the module's result count into the model text and also into the popup.
            updateResultCount(data.resultsCount)

            val language = AppServiceHelper.getLocalString()
            filterModel.filterTitle.set(language?.sortAndFilter)
            filterModel.filterSummary.set(categoryList?.compareAction?.text)
            // The button text comes from the compare action's img field.
            filterModel.filterButtonText.set(categoryList?.compareAction?.img)
            // Reloads the category's filter groups and sort options into the popup on each bind.
            moreFilterWindow.restoreSelection(
                    categoryList?.filterGroups,
                    categoryList?.sortOptions
            )

            // tag recycler view
            (LinearWrapperLayoutManager(context,
                    RecyclerView.HORIZONTAL,
                    false
            )).also {
                binding?.recyclerView?.layoutManager = it
            }
            // Rows are rebound repeatedly, and without this check each bind would stack another
            // decoration and add its offsets again.
            val decorationCount = binding?.recyclerView?.itemDecorationCount ?: 0
            if (decorationCount < 1)
                binding?.recyclerView?.addItemDecoration(ProductModuleDecoration())
            binding?.recyclerView?.adapter = tagAdapter

            // click listener
            binding?.filterLayout?.setOnClickListener { this.onMoreFilterClick(this, binding, it) }
            binding?.compareLayout?.setOnClickListener { this.onCompareClick(this, it) }

            binding?.setViewModel(filterModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }

    private fun onMoreFilterClick(
            provider: CategoryFilterProvider,
            binding: ModuleCategoryFilterBinding,
            view: View
    ) {
        // Anchors the popup to the whole row's root view rather than to the tapped view.
        provider.moreFilterWindow.showAtView(binding.root )

        // track click event
        AnalyticsHelper.onEvent(
                "Filter", mapOf(
                "current_screen" to "Store-${provider.categoryList?.categoryName}",
                "module" to "Filter entry",
                "button_name" to (provider.filterModel.filterTitle.get() ?: ""),
        )
        )
    }

    private fun onCompareClick(provider: CategoryFilterProvider, view: View) {
        // open action actionPath
        AppServiceHelper.actionResponse(provider.categoryList?.compareAction, provider.context)

        // tracker
        AnalyticsHelper.onEvent(
                "Compare", mapOf(
                "current_screen" to "Store-${provider.categoryList?.categoryName}",
                "button_name" to (provider.categoryList?.compareAction?.text ?: ""),
        )
        )
    }

    private fun createMoreFilterWindow(): CategoryMoreFilterWindow {
        return CategoryMoreFilterWindow(
                context,
                categoryList?.categoryName,
                categoryList?.categoryCode
        ) { sortType, filters -> this.onFiltersApplied(sortType, filters) }
    }

    /**
     * Example: applying group A with options x and y plus group B with z leaves selectedFilters as
     * [A, B], calls the listener, then shows chips x, y and z.
     */
    private fun onFiltersApplied(sortType: String?, filters: ArrayList<CategoryFilterResponse>) {
        selectedFilters.clear()
        selectedFilters.addAll(filters)

        filterListener?.invoke(sortType, selectedFilters)

        // Chips are rebuilt only after the listener has run, from the same selection.
        updateTagList(sortType)
    }

    private fun initMoreFilterWindow(): CategoryMoreFilterWindow {
        val window = this.createMoreFilterWindow()
        window.setOnDismissListener {
            // 销毁筛选弹出窗口的回调逻辑
            onWindowDismissed()
        }
        return window
    }

    private fun onWindowDismissed() {

    }

    /**
     * Flattens every option of every selected group into one chip list, keeping group order.
     */
    private fun updateTagList(sortType:String?) {
        val tagList = ArrayList<FilterTagResponse>()
        selectedFilters.forEach {
            it.filterOptionList.forEach { tag ->
                tagList.add(tag)
            }
        }

        // Enabled only while at least one chip exists.
        filterModel.filterEnabled.set(tagList.size > 0)
        tagAdapter.setTags(tagList)
        // The callback is replaced on each rebuild. It captures this tagList and sortType, so
        // later removals report the sort type of the last apply.
        tagAdapter.setRemoveCallback { tag ->
            onTagRemoved(tagList,this, sortType, tag)
        }
    }

    private fun onTagRemoved(
            tagList: ArrayList<FilterTagResponse>,
            provider: CategoryFilterProvider,
            sortType:String?,
            tag: FilterTagResponse
    ) {
        // The chip goes from the local list first so the enabled flag reflects what remains.
        // Removing one of two chips keeps the row enabled, and removing the last one disables it.
        tagList.remove(tag)
        filterModel.filterEnabled.set(tagList.size > 0)
        // Keeps its initial value when no group holds the tag's optCode.
        var removeOptCode =""
        try {
            // Matches by optCode and removes only the first match in the first group that holds
            // it. A group left with no options is dropped so listeners never receive empty groups.
            // The break right after that removal means iteration never resumes on the changed
            // list.
            search@ for (filter in provider.selectedFilters) {
                // 查找被移除标签所属的筛选组
                val filterOption = filter.filterOptionList.firstOrNull { it.optCode == tag.optCode }
                if (filterOption != null) {
                    filter.filterOptionList.remove(filterOption)
                    val size = filter.filterOptionList.size
                    if (size <= 0) {
                        provider.selectedFilters.remove(filter)
                    }
                    removeOptCode = filterOption.optCode
                    // The listener is notified only when a matching option was found.
                    filterListener?.invoke(sortType, provider.selectedFilters)
                    break@search
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Syncs the popup's own selection with the removal. This runs whether or not a match was
        // found.
        provider.moreFilterWindow.applyFilters(removeOptCode, provider.selectedFilters)

        // tracker
        AnalyticsHelper.onEvent(
                "Filter", mapOf(
                "current_screen" to "Store-${provider.categoryList?.categoryName}",
                "module" to "Filter delete",
                "button_name" to (tag.optName ?: ""),
        )
        )
    }

    /**
     * Same as assigning filterListener directly. Passing null stops notifications.
     */
    fun setFilterListener(listener: ((String?, ArrayList<CategoryFilterResponse>) -> Unit)?) {
        filterListener = listener
    }

    fun updateResultCount(count: Int) {
        try {
            // Example: a count of 12 gives "12 " followed by the localized results word. The first
            // call also creates the popup through moreFilterWindow.
            filterModel.filterTag.set("$count ${AppServiceHelper.getLocalString()?.results}")
            moreFilterWindow.updateResultCount(count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
