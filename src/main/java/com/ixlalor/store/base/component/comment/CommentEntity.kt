package com.ixlalor.store.base.component.comment

import com.ixlalor.store.base.component.header.HeaderEntity

/**
 * Holds the header, comment items and callback target that CommentModuleView binds; any of them
 * may be null.
 */
data class CommentEntity(
    var header: HeaderEntity? = null,
    var content: List<CommentItem>? = null,
    var action: CommentAction? = null
)
