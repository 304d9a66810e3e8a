package com.ixlalor.store.base.component.comment

import com.ixlalor.store.base.component.header.HeaderEntity

/**
 * Callbacks raised by a comment module when its header's more link or a comment item is tapped.
 */
interface CommentAction {
    fun headerMoreClick(data: HeaderEntity?)
    fun commentItemClick(position: Int, data: CommentItem)
}
