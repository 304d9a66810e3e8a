/*
 * Enumerates filter group kinds, each carrying a string value that starts equal to its name.
 */
package com.ixlalor.mall.category.enums

enum class FilterGroupCode(var value: String) {
    PRICE("PRICE"),
    MULTI_PRICE("MULTI_PRICE"),
    TAG("TAG"),
    CATEGORY("CATEGORY"),
}
