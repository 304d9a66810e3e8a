/*
 * Red dot settings for one popup row, read by DefaultRedDotAdapter.bindRedDot; both setters are
 * private.
 */
package com.heytap.nearx.uikit.internal.widget.popupwindow

class PopupListRedDotItem {

    /**
     * 红点模式
     * 0:不展示红点；
     * 1、2、3:以对应的点模式展示红点。
     */
    var mode: Int = 0
        private set

    /**
     * 模式 2、3 下展示的内容
     */
    var text: String? = null
        private set

}
