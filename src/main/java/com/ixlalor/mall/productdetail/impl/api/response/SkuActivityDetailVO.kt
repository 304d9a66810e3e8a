package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A SKU's activity as the server sends it in the product details (activities by SKU code);
 * activity types 0 and 1 carry shipping text or a dispatch time.
 */
@Parcelize
data class SkuActivityDetailVO(
    @SerializedName("activityType")
    val activityType: Int? = null,
    @SerializedName("shippingDesc")
    val shippingDesc: String? = null,
    @SerializedName("dispatchTime")
    val dispatchTime: Long? = null,
    @SerializedName("progress")
    val progress: Int? = null,
    @SerializedName("countDownTime")
    val countDownTime: Long? = null,
    @SerializedName("saleTime")
    val saleTime: Long? = null,
    @SerializedName("startTime")
    val startTime: Long? = null,
    @SerializedName("endTime")
    val endTime: Long? = null,
    @SerializedName("stock")
    val stock: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("status")
    val status: Int? = null
) : Parcelable
