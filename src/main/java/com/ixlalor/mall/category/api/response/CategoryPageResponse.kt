/*
 * Pairs a product list with paging info; both default to null.
 */
package com.ixlalor.mall.category.api.response

import com.heytap.store.base.core.bean.Page

data class CategoryPageResponse(
    val productList: ArrayList<StoreProductSaleResponse>? = null,
    var page: Page? = null
)
