/*
 * Carries one SKU code and its count as a Parcelable value mapped by Gson; the count is a string
 * that defaults to "1".
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SettledSkuVO(
    @SerializedName("skuCode") var skuCode: String = "",
    @SerializedName("skuCount") var skuCount: String = "1"
) : Parcelable
