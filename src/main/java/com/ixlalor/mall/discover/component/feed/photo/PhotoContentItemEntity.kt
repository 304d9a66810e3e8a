package com.ixlalor.mall.discover.component.feed.photo

/**
 * A single image of a feed photo post.
 */
data class PhotoContentItemEntity(
    val coverUrl: String?
)
