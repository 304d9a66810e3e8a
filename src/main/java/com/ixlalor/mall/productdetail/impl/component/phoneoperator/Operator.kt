/*
 * Holds one operator's image, description, link and optional tap action.
 */
package com.ixlalor.mall.productdetail.impl.component.phoneoperator

data class Operator(
    var img: String? = null,
    var desc: String? = null,
    var url: String? = null,
    var callback: (() -> Unit)? = null
)
