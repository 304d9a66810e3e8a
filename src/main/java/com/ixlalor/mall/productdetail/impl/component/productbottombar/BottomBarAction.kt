/*
 * Callback contract for bottom-bar item clicks and for hint actions chosen by type.
 */
package com.ixlalor.mall.productdetail.impl.component.productbottombar

interface BottomBarAction {
    fun onClicked(entity: BottomBarItemEntity)
    fun hintAction(type: HintActionType?, itemType: Int?)
}
