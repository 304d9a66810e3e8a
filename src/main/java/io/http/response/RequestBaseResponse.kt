/*
 * Gson-mapped holder for device type, store view code and token, each nullable with an empty
 * default, passable as a Parcelable.
 */
package io.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequestBaseResponse(
        @SerializedName("deviceType")
    val deviceType: String? = "",
    @SerializedName("storeViewCode")
    val storeViewCode: String? = "",
    @SerializedName("token")
    val token: String? = ""
) : Parcelable
