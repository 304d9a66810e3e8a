/*
 * Describes one promotion message as a Gson-parsed Parcelable: id, description, integer method and
 * strategy codes, settle channels and user group names.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Through the defaults, keys missing from the JSON fall back to null, zero or an empty list.
 */
@Parcelize
data class PromoMsgVO(
    @SerializedName("promoId")
    var promoId: String? = null,
    @SerializedName("promoDesc")
    var promoDesc: String? = null,
    @SerializedName("promoMethod")
    var promoMethod: Int? = 0,
    @SerializedName("promoStrategy")
    var promoStrategy: Int? = 0,
    @SerializedName("settleChannels")
    var settleChannels: List<Int>? = emptyList(),
    @SerializedName("userGroupNames")
    var userGroupNames: List<String>? = emptyList()
): Parcelable
