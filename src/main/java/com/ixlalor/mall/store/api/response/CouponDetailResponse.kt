/*
 * Carries one coupon activity's code, titles, times, status and action as parsed by Gson, and is
 * Parcelable so it can travel in an Intent or Bundle.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * The Long and Int fields are non-null, so a missing key leaves 0; detailsLoaded has no
 * SerializedName, so Gson reads it by that field name and otherwise leaves it false.
 */
@Parcelize
data class CouponDetailResponse(
    @SerializedName("activityCode")
    var activityCode: String?,
    @SerializedName("activityName")
    var activityName: String?,
    @SerializedName("mainTitle")
    var mainTitle: String?,
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("expiryTime")
    var expiryTime: Long,

    @SerializedName("action")
    var action: ActionResponse?,

    @SerializedName("activityEndTime")
    var activityEndTime: Long,
    @SerializedName("activityStartTime")
    var activityStartTime: Long,
    @SerializedName("activityStatus")
    var activityStatus: Int,
    // 详情页 标志
    var detailsLoaded: Boolean = false
) : Parcelable
