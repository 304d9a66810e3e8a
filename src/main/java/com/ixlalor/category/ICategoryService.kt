/*
 * Declares a router-provided service contract for category features: opening the category screen
 * from a source, optionally with a category code and push data, and fetching product results and
 * store category configuration as RxJava observables.
 */
package com.ixlalor.category

import android.content.Context
import com.heytap.store.platform.htrouter.facade.template.IProvider
import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.mall.category.api.response.CategoryPageResponse
import com.ixlalor.mall.category.api.response.ProductFilterRequest
import io.reactivex.Observable

interface ICategoryService : IProvider {
    fun startCategoryActivity(context: Context, source: String)
    fun startCategoryActivity(
        context: Context,
        categoryCode: String?,
        source: String?,
        messageId: String? = "",
        pushData: String? = ""
    )

    /**
     * Takes a category code, sort option and filter groups, and emits the matching category page
     * response.
     */
    fun getFindGoods(categoryCode: String, sortOption: String,  filterGroup: ArrayList<ProductFilterRequest>): Observable<CategoryPageResponse>

    fun getStoreCategory(): Observable<CategoryConfigResponse>
}
