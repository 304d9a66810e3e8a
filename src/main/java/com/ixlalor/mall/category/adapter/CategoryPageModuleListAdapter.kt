/*
 * Builds the category page as a multi-type list of DataVModule items. getItemType maps each item's
 * label to a ModuleType ordinal, and BaseProviderMultiAdapter uses that number to choose the
 * registered provider that draws the item. The category response and page name are given to the
 * providers. Filter requests from the filter provider are forwarded to the listener set with
 * setOnRequestListener.
 */
package com.ixlalor.mall.category.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ixlalor.mall.category.api.response.CategoryFilterResponse
import com.ixlalor.mall.category.api.response.CategoryListResponse
import com.ixlalor.mall.category.enums.ModuleType
import com.ixlalor.mall.category.provider.CategoryBannerProvider
import com.ixlalor.mall.category.provider.CategoryFilterProvider
import com.ixlalor.mall.category.provider.CategoryNpsProvider
import com.ixlalor.mall.category.provider.CategoryOperatingActivitiesProvider
import com.ixlalor.mall.category.provider.CategoryRecommendProductProvider
import com.ixlalor.mall.category.provider.CategoryTradeInProductProvider
import com.ixlalor.mall.category.provider.ProductFavoriteProvider
import com.ixlalor.mall.category.provider.ProductProvider
import com.ixlalor.mall.category.viewmodel.DataVModule

class CategoryPageModuleListAdapter(
    categoryListResponse: CategoryListResponse?,
    pageName: String
) :
    BaseProviderMultiAdapter<DataVModule>() {
    private var requestListener: ((option: String?, requests: ArrayList<CategoryFilterResponse>) -> Unit)? = null
    private var productProvider: ProductProvider? = null
    private var filterProvider: CategoryFilterProvider? = null

    /**
     * BaseProviderMultiAdapter pairs each item with the provider whose itemViewType equals
     * getItemType's result, so every provider added here must report one of those ordinals.
     */
    init {
        filterProvider = CategoryFilterProvider(categoryListResponse).also {
            // The lambda reads requestListener only when it fires, so a listener set later through
            // setOnRequestListener still receives requests.
            it.filterListener = { option, requests ->
                forwardRequests(this@CategoryPageModuleListAdapter, option, requests)
            }
        }
        filterProvider?.let { addItemProvider(it) }
        addItemProvider(CategoryBannerProvider(categoryListResponse))
        productProvider = ProductProvider(categoryListResponse, pageName)
        addItemProvider(productProvider!!)
        addItemProvider(ProductFavoriteProvider(categoryListResponse, pageName))
        addItemProvider(CategoryOperatingActivitiesProvider(categoryListResponse))
        addItemProvider(CategoryRecommendProductProvider(categoryListResponse, pageName))
        addItemProvider(CategoryTradeInProductProvider(categoryListResponse, pageName))
        addItemProvider(CategoryNpsProvider())
    }

    override fun getItemType(data: List<DataVModule>, position: Int): Int {
        // The label is compared with each ModuleType.value, and the result is that enum's ordinal,
        // so reordering ModuleType changes these type numbers. A label with no match gives -1.
        return when (data[position].label) {
            ModuleType.CATEGORY_FILTER.value -> ModuleType.CATEGORY_FILTER.ordinal
            ModuleType.CATEGORY_PRODUCT.value -> ModuleType.CATEGORY_PRODUCT.ordinal
            ModuleType.FOCUS_PRODUCT_DISPLAY_MODULE.value -> ModuleType.FOCUS_PRODUCT_DISPLAY_MODULE.ordinal
            ModuleType.REGULAR_ACTIVITY_DISPLAY_MODULE.value -> ModuleType.REGULAR_ACTIVITY_DISPLAY_MODULE.ordinal
            ModuleType.SUGGESTED_PRODUCT_DESIGN_MODULE.value -> ModuleType.SUGGESTED_PRODUCT_DESIGN_MODULE.ordinal
            ModuleType.UPGRADE_DEVICE_MODULE.value -> ModuleType.UPGRADE_DEVICE_MODULE.ordinal
            ModuleType.APP_CATEGORY_COMPARE_MODULE.value-> ModuleType.APP_CATEGORY_COMPARE_MODULE.ordinal
            ModuleType.NPS_MODULE.value-> ModuleType.NPS_MODULE.ordinal
            else -> -1
        }
    }

    companion object{
        /**
         * If no listener has been set, the request is dropped.
         */
        private fun forwardRequests(adapter: CategoryPageModuleListAdapter, option:String?, requests:ArrayList<CategoryFilterResponse>){
            adapter.requestListener?.invoke(option, requests)
        }
    }

    fun setOnRequestListener(listener: ((option: String?, requests: ArrayList<CategoryFilterResponse>) -> Unit)?) {
        requestListener = listener
    }
}
