/*
 * One sort option in the popup, with its display text and a selection flag.
 */
package com.ixlalor.store.base.component.feedtitlebar

data class FeedWindowEntityItem(
    val sortParam : String?,
    val content: String?,
    var isSelect: Boolean
)
