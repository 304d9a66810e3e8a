/*
 * Plain data for one video commerce card: text, a background image address, a link label and an
 * optional click handler.
 */
package com.ixlalor.mall.productdetail.impl.component.videocommerce

data class VideoCommerceEntity(
    var title: String = "",
    var desc : String = "",
    var backGroundUrl: String = "",
    var uriText : String = "",
    var callback :(()->Unit)?=null,
)
