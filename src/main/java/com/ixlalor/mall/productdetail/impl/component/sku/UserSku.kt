/*
 * Plain holder of nullable strings; the private id still affects equality and hashing.
 */
package com.ixlalor.mall.productdetail.impl.component.sku

data class UserSku (
    private val id: String? = null,
    var nowPrice: String? = null,
    var originalPrice: String? = null,
    var tier: String? = null,
    var level: String? = null,
    var name: String? = null
)
