package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InviteCodeBindUserResponse(
    /**
     * App view id.
     */
    @SerializedName("storeViewCode")
    var storeViewCode: String,

    /**
     * Module name.
     */
    @SerializedName("configModule")
    var configModule: String,

    /**
     * Refer code.
     */
    @SerializedName("inviteCode")
    var inviteCode: String,

    /**
     * User invitation code status: 0 not bound; 1 bound.
     */
    @SerializedName("inviteStatus")
    var inviteStatus: Int,

    /**
     * Invitation code description
     */
    @SerializedName("goodsDesc")
    var goodsDesc: String,


    /**
     * Merchandise code list.
     */
    @SerializedName("goodsCodes")
    var goodsCodes: List<String>,


    /**
     * Validity period start time (timestamp).
     */
    @SerializedName("effectBeginTime")
    var effectBeginTime: Long,

    /**
     * Validity period end time (timestamp).
     */
    @SerializedName("effectEndTime")
    var effectEndTime: Long,

    /**
     * Invitation code type (0: Only for invitation relationship, 1: Only for fission activity, 2: Not bound (activity type when inviting a user to bind, not visible in the user center)).
     */
    @SerializedName("inviteCodeType")
    var inviteCodeType: Int,

    /**
     * Whether fission is allowed (true: yes, false: no).
     */
    @SerializedName("canFission")
    var canFission: Boolean,

    /**
     * Batch name.
     */
    @SerializedName("batchName")
    var batchName: String,

    /**
     * Order package share link, H5 access link.
     */
    @SerializedName("url")
    var url: String,

    /**
     * Invitation link for individual keywords.
     */
    @SerializedName("targetLink")
    var targetLink: String
): Parcelable
