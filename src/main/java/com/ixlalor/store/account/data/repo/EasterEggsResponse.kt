/*
 * Holds a Gson-mapped promotion record with its coupon details, description, begin and end times,
 * an action and optional background media. @Parcelize generates the Parcelable code, so the record
 * can travel in a Bundle or Intent.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Only backgroundMedia is mutable and nullable, so it can be replaced after parsing, while the
 * private fields are still written when parcelled.
 */
@Parcelize
data class EasterEggsResponse(
    @SerializedName("action")
    private val action: ActionResponse,
    @SerializedName("activityDesc")
    val activityDesc: String,
    @SerializedName("beginTime")
    val beginTime: Long,
    @SerializedName("couponCode")
    private val couponCode: String,
    @SerializedName("couponName")
    val couponName: String,
    @SerializedName("couponStatus")
    private val couponStatus: Int,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("promoDesc")
    private val promoDesc: String,
    @SerializedName("backgroundImg")
    var backgroundMedia: Media?
) : Parcelable
