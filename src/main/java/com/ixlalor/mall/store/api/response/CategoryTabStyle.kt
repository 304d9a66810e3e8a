/*
 * Maps category tab display styles, text list or image list, to integer codes.
 */
package com.ixlalor.mall.store.api.response

enum class CategoryTabStyle(val value: Int) {

    STYLE_TEXT(1), // 文字列表
    STYLE_IMG(2) // 图片列表

}
