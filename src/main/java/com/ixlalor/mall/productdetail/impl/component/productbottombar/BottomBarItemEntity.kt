/*
 * Describes one bottom-bar button: its enabled flag, ButtonType value, click callback and optional
 * custom label.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

data class BottomBarItemEntity(
    var isEnabled: Boolean = true,
    var type: Int = ButtonType.ADD_TO_CART.value,
    var clickCallback: (() -> Unit)? = null,
    var customBtnName: String = ""
)
