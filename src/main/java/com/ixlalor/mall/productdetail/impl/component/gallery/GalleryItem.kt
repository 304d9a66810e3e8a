package com.ixlalor.mall.productdetail.impl.component.gallery

/** One picture of the product gallery. */
data class GalleryItem(val imageUrl: String? = null)
