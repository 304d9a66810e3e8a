package com.ixlalor.store.base.component.comment

/**
 * Display data for one comment. Every field defaults to empty or zero, so an instance built with
 * no arguments is usable.
 */
data class CommentItem(
        var userName: String = "",
        var profilePicUrl: String = "",
        var rating: Float = 0f,
        var commentText: String = "",
        var commentPicUrl: String = "",
        var skuName: String = "",
        var spuCode: String = ""
)
