/*
 * Holds the cart returned for an add-to-cart request, with its client, cart type, user group and
 * items.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Defaults keep absent members empty, not null.
 */
@Parcelize
data class AddToCartResponse(
    @SerializedName("clientId")
    var clientId: String = "",
    @SerializedName("cartType")
    var cartType: String = "",
    @SerializedName("userGroupName")
    var userGroupName: String = "",
    @SerializedName("cartItems")
    var cartItems: List<CartItemModel> = emptyList(),
) : Parcelable
