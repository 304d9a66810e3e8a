package com.ixlalor.mall.category.api.response

/**
 * 大的分类或者筛选返回
 */
data class CategoryFilterResponse(
    var groupCode: String? = "",
    var groupName: String? = "",
    val filterTagList: ArrayList<FilterTagResponse> = arrayListOf(),
    val filterOptionList: ArrayList<FilterTagResponse> = arrayListOf(),
)
