/*
 * Parcelable record, read and written by Gson under the same JSON keys, holding nullable,
 * reassignable localPath and lastPath strings.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CacheResource(
    @SerializedName("localPath")
    var localPath: String?,
    @SerializedName("lastPath") //此地址为存在离线包接口期间的最后一次访问地址
    var lastPath: String?
) : Parcelable
