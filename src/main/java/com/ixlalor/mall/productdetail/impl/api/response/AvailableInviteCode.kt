/*
 * Wraps a map from string keys to invite codes, read from the JSON member skuInviteCode and
 * parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableInviteCode(
    @SerializedName("skuInviteCode")
    var skuInviteCode:Map<String,InviteCode>,
) : Parcelable
