/*
 * Gson reads user name, avatar and uid from the same-named JSON keys, each null when absent, and
 * Parcelize makes the object Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFrontModel(
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("uid")
    var uid: String? = null
): Parcelable {
}
