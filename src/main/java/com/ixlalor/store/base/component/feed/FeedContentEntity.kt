/*
 * Immutable content for one feed card; video size defaults to 1080 by 1080, and pictureUrls may be
 * null.
 */
package com.ixlalor.store.base.component.feed

data class FeedContentEntity(
    val type: String = "",
    val coverUrl: String = "",
    val title: String = "",
    val videoUrl: String = "",
    val videoWidth: Int = 1080,
    val videoHeight: Int = 1080,
    val pictureUrls: List<String>? = emptyList()





)
