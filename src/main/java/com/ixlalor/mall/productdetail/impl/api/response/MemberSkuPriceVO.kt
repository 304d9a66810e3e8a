/*
 * Holds a SKU's current price and member discount, plus the member level that discount belongs to,
 * as read from JSON.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * memberPercentOff is a non-nullable Int, while both prices are Strings and the level may be null.
 */
@Parcelize
data class MemberSkuPriceVO(
    @SerializedName("nowPrice") var nowPrice: String?,
    @SerializedName("memberDiscount") var memberDiscount: String?,
    @SerializedName("memberPercentOff") var memberPercentOff: Int,
    @SerializedName("memberLevel") var memberLevel: MemberLevelVO?) :
    Parcelable
