/*
 * Holds an activity's code, start and end times and status, parsed from JSON and passed as a
 * Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Lacking defaults, absent JSON members stay null.
 */
@Parcelize
data class Activity(
    @SerializedName("activityCode")
    val activityCode: String?,
    @SerializedName("activityEndTime")
    val activityEndTime: Long?,
    @SerializedName("activityStartTime")
    val activityStartTime: Long?,
    @SerializedName("activityStatus")
    val activityStatus: Int?
): Parcelable
