package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 描述：一个版本中，不同的PackageInfo之间均视为不同场景的使用包而独立存在
 **/
@Parcelize
data class PackageInfo(
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("domain")
    var domain: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("localPath")
    var localPath: String?,
    @SerializedName("md5Hash")
    var md5Hash: String?
) : Parcelable
