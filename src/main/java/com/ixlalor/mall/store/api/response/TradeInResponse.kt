/*
 * Carries trade-in data parsed by Gson, namely a support flag, a description and a discount amount
 * text, and can be passed as a Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradeInResponse(
    @SerializedName("desc")
    val desc: String?, //详情
    @SerializedName("isSupport")
    val isSupport: Boolean, //	是否支持回收
    @SerializedName("priceText")
    val priceText: String? //	商品折价金额文案
) : Parcelable {
}
