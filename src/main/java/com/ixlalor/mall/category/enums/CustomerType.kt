/*
 * Enumerates two customer types, each carrying its lowercase string code.
 */
package com.ixlalor.mall.category.enums

enum class CustomerType(val type: String) {
    AUTO("auto"),
    FILTER("filter"),
}
