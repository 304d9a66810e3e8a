/*
 * Holds user, user-group and verification data for a group offer, including verification time and
 * source, vaildTime, store view code, status and expiry. It is parsed from JSON and is Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No parameter has a default here, unlike FreeItemModel and GiftInfoModel. Code that builds this
 * object must therefore pass all eleven values.
 */
@Parcelize
data class GroupOfferUserInfo(
    @SerializedName("userId")
    var userId: String,
    @SerializedName("userEmail")
    var userEmail: String,
    @SerializedName("userGroupName")
    var userGroupName: String,
    @SerializedName("verifyId")
    var verifyId: String,
    @SerializedName("verifyTime")
    var verifyTime: Long,
    @SerializedName("verifySource")
    var verifySource: String,
    @SerializedName("vaildTime")
    var vaildTime: Int,
    @SerializedName("storeViewCode")
    var storeViewCode: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("expireTime")
    var expireTime: Long,
    @SerializedName("userGroupCount")
    var userGroupCount: Int
) : Parcelable
