/*
 * Holds one gift sku code and its count for a cart request, both Gson-serializable and parcelable.
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartGiftRequestVO(
    @SerializedName("skuCode")
    var skuCode: String = "",
    @SerializedName("skuCount")
    var skuCount: Int = 0
) : Parcelable
