/*
 * Pairs a module id, read from JSON key id, with its ProductResponse.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import com.google.gson.annotations.SerializedName

data class ProductModuleEntity(
    @SerializedName("id")
    val moduleId: Int,
    val productResponse: ProductResponse
)
