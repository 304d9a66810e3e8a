/*
 * Gallery input; GalleryAdapter takes its item list and its callback.
 */
package com.ixlalor.mall.productdetail.impl.component.gallery

internal data class GalleryEntity constructor(
    val items: List<GalleryItem>? = null,
    val bgImgUrl: String = "",
    var action: GalleryAction? = null,
    val loopTime: Int = 1,
)
