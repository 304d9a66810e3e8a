package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InviteCode(
    /**
     * User quota id.
     */
    @SerializedName("id")
    val id: Int,

    /**
     * Invitation code, displayed in bold.
     */
    @SerializedName("inviteCode")
    val inviteCode: String,

    /**
     * User invitation code status: 0 unbound; 1 bound.
     */
    @SerializedName("inviteStatus")
    val inviteStatus: Int
): Parcelable
