/*
 * One tab's label and selection flag; clicks on selected tabs are ignored.
 */
package com.ixlalor.mall.productdetail.impl.component.producttitlbar

data class MultiProductEntity(
    var title : String = "",
    var isSelect : Boolean = false
)
