package com.ixlalor.mall.productdetail.impl.component.official

/**
 * Holds one entry's image, title, subtitle and optional tap action.
 */
data class OfficialViewEntity(
    var img: String? = "",
    var title: String? = "",
    var subTitle: String? = "",
    var clickCallback: (()->Unit)? = null
)
