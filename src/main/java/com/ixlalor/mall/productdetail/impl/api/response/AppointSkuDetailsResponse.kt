/*
 * Names the SKU and SPU for one SKU code, parsed from JSON and parcelable; any missing member
 * stays null.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointSkuDetailsResponse(
    @SerializedName("skuCode")
    var skuCode: String?=null,
    @SerializedName("skuName")
    var skuName: String?=null,
    @SerializedName("spuName")
    var spuName: String?=null,
) : Parcelable
