/*
 * Pager page entry: moduleId picks the provider and model carries its data.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

data class SpecsViewPagerEntity(
    val moduleId: Int = -1,
    var model: Any? = null
)
