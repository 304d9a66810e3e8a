/*
 * Receives the title bar's left and right icon clicks.
 */
package com.ixlalor.mall.productdetail.impl.component.producttitlbar

interface ProductTitleBarAction {

    fun onLeftIconClick()

    fun onRightIconClick()

}
