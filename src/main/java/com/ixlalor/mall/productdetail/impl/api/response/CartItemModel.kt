/*
 * Holds one cart line for the product-detail API, with Gson filling each field from its annotated
 * JSON key and Parcelize letting it pass between Android components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlalor.mall.productdetail.impl.viewmodel.CartGiftRequestVO
import kotlinx.android.parcel.Parcelize

/**
 * All properties have defaults, so absent keys keep 0, empty text or empty lists.
 */
@Parcelize
data class CartItemModel(
    @field:SerializedName("itemType")
    var itemType: Int = 0,
    @field:SerializedName("buyType")
    var buyType: String = "",
    @field:SerializedName("skuCount")
    var skuCount: Int = 0,
    @field:SerializedName("skuCode")
    var skuCode: String? = null,
    @field:SerializedName("isBlindSale")
    var isBlindSale: Int = 0,
    @field:SerializedName("subSku")
    var subSku: List<String> = emptyList(),
    @field:SerializedName("giftSkus")
    var giftSkus: List<CartGiftRequestVO> = emptyList(),
    @field:SerializedName("inviteCode")
    var inviteCode: String = "",
) : Parcelable
