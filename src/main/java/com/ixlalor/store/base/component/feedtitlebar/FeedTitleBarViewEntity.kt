/*
 * Mutable holder of the title bar data: title, sort label, description, popup items with their
 * action, and a callback. Every field has a default, so it can be built with no arguments.
 */
package com.ixlalor.store.base.component.feedtitlebar

data class FeedTitleBarViewEntity(
    var mainTitle: String? = "",
    var sortMode: String? = "",
    var contentDescription: String? = "",
    var isTopicIconShow: Boolean? = false,
    var callback: (() -> Unit)? = null,
    var feedWindowEntity: List<FeedWindowEntityItem>? = ArrayList(),
    var pupWindowItemAction: PupWindowItemAction? = null,
    var isShowSelectSort: Boolean? = true
)
