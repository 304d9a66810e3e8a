/*
 * Maps the two store category kinds to their integer codes in value.
 */
package com.ixlalor.mall.store.data

enum class StoreCategoryType(val value: Int) {
    NORMAL(1),
    ACCESSORY(2)
}
