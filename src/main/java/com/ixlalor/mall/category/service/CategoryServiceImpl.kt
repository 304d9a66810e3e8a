/*
 * Lets other modules use category features through a routed service. It builds the category goods
 * request and the category list request, and it opens CategoryActivity, optionally with
 * push-message details. Each request method creates its own CategoryModel, so calls share no state
 * here. init is empty, so no setup call has to come first.
 */
package com.ixlalor.mall.category.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.ixlalor.category.ICategoryService
import com.ixlalor.mall.category.api.response.CategoryConfigResponse
import com.ixlalor.mall.category.api.response.CategoryPageResponse
import com.ixlalor.mall.category.api.response.ProductFilterRequest
import com.ixlalor.mall.category.view.CategoryActivity
import com.ixlalor.mall.category.viewmodel.CategoryModel
import com.ixlalor.store.global.ConfigManagerDataHelper
import io.reactivex.Observable
import java.util.ArrayList

@Route(path = "/category/categoryService")
class CategoryServiceImpl : ICategoryService {
    override fun init(context: Context?) {
    }

    override fun getFindGoods(
        categoryCode: String,
        sortOption: String,
        filterGroup: ArrayList<ProductFilterRequest>
    ): Observable<CategoryPageResponse> {
        // Always asks for page 1 with the configured category page size, so callers through this
        // service only ever get the first page of goods.
        return CategoryModel().findGoods(
            categoryCode,
            sortOption,
            filterGroup,
            1,
            ConfigManagerDataHelper.getCategoryPageSize()
        )
    }

    override fun getStoreCategory(): Observable<CategoryConfigResponse> {
        return CategoryModel().fetchCategoryList()
    }

    override fun startCategoryActivity(context: Context, source: String) {
        CategoryActivity.startActivity(context, source)
    }

    override fun startCategoryActivity(
        context: Context,
        categoryCode: String?,
        source: String?,
        messageId: String?,
        pushData: String?
    ) {
        // Passes every push field through; blank ones are later dropped by
        // CategoryActivity.getIntent, while categoryCode goes into the "data" extra
        // unconditionally.
        CategoryActivity.startActivity(context, categoryCode, source, messageId, pushData)
    }
}
