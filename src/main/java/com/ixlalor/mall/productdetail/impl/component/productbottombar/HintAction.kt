/*
 * Pairs a hint's clickable text with the action to report on tap.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

data class HintAction(
        var text: String = "", // 要挂上点击事件的文案
        var type: HintActionType? = null
)
