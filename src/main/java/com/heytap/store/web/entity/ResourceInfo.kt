/*
 * Mutable, Parcelable record of one resource item (remote URL, path, local path, MIME type, md5),
 * filled by Gson from same-named JSON keys; as a data class, equality compares all six fields.
 */
package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResourceInfo(
        @SerializedName("packageId") var packageId: String?,
        @SerializedName("remoteUrl") var remoteUrl: String?,
        @SerializedName("path") var path: String?,
        @SerializedName("localPath") var localPath: String?,
        @SerializedName("mimeType") var mimeType: String?,
        @SerializedName("md5") var md5: String?
) : Parcelable {
}
