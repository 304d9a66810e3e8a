/*
 * Wraps one nullable moduleState value read by Gson; because the response is Parcelable,
 * ModuleStateResponse must be Parcelable too.
 */
package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryBindDeviceResultResponse(
    @SerializedName("moduleState")
    val moduleState: ModuleStateResponse?
) : Parcelable
