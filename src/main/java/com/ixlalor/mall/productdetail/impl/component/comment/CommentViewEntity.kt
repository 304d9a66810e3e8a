/*
 * Immutable input for CommentView.setData, holding header text, rating, the more-link url,
 * comments and an optional callback.
 */
package com.ixlalor.mall.productdetail.impl.component.comment

data class CommentViewEntity(
    val productName: String?,
    val mainTitle: String?,
    val rating: Float,
    val url: String?,
    val showScore: Boolean,
    val comments: List<Comment>?,
    val callback:(() -> Unit)? = null
)
