/*
 * Fixed set of tag labels, each paired with its display string.
 */
package com.ixlalor.store.base.component.bean

/**
 * @param value 标签名称
 */
enum class TagType(var value: String) {
    NEW("new"),
    GIFT("Gift"),
    DISCOUNT("discount"),
    COINS("Coins");
}
