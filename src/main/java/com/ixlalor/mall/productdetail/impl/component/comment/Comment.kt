/*
 * Mutable holder for one review's display fields, each defaulting to null or a zero rating.
 */
package com.ixlalor.mall.productdetail.impl.component.comment

 data class Comment(
    var userIcon: String? = null,
    var userName: String? = null,
    var rating: Float = 0.0f,
    var desc: String? = null,
    var content: String? = null,
    var img: String? = null
)
