/*
 * Maps each NPS context to its string value; CATE_GORY carries "category".
 */
package com.ixlalor.store.constant

enum class NpsType(val type: String) {
    STORE("store"),
    CATE_GORY("category"),
    PRODUCT_DETAIL("productDetail"),
    CHECKOUT("checkout"),
    OTHER("other")
}
