package com.ixlalor.mall.category.viewmodel

import com.ixlalor.mall.category.api.response.CategoryListResponse

/**
 * Holds the result count together with the category list response
 */
data class CategoryFilterModule(
    var resultsCount: Int = 0,
    var categoryListResponse: CategoryListResponse? = null

)
