/*
 * Wraps a cart response holding a client id and its list of CartItem entries, made Parcelable by
 * @Parcelize.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TradeCartResponse(

    @SerializedName("clientId")
    val clientId: String = "",

    @SerializedName("cartItems")
    val cartItems: List<CartItem> = emptyList()

): Parcelable
