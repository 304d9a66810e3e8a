/*
 * Describes one benefit row: title, optional image and a flag to show it, text color resource, and
 * an optional click callback.
 */
package com.ixlalor.mall.productdetail.impl.component.rccbenefits

import com.ixlalor.mall.productdetail.impl.R

data class BenefitsViewEntity(
    var isShowImg: Boolean = true,
    var title: String? = "",
    var img: String? = null,
    var textColor: Int = R.color.color_F2000000,
    var clickCallBack:(()->Unit)? = null,
)
