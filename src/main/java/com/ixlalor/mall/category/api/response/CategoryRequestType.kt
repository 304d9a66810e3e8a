package com.ixlalor.mall.category.api.response

/** Kinds of category product page request. */
enum class CategoryRequestType(val value: Int) {
    TYPE_REFRESH(0),
    TYPE_LOAD_MORE(1)
}
