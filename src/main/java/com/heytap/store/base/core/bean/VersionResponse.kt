/*
 * Holds an app version check reply that Gson builds from JSON, matching each key named in
 * @SerializedName to its property.
 */
package com.heytap.store.base.core.bean

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("adviseLevel")
    val adviseLevel: Int?,
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("mustUpdate")
    val mustUpdate: Boolean?,
    @SerializedName("packageName")
    val packageName: String?,
    @SerializedName("updateTime")
    val updateTime: Long?,
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("versionName")
    val versionName: String?,
    @SerializedName("appUrl")
    val appUrl: String?,
    @SerializedName("downloadUrl")
    val downloadUrl: String?,
    var isSkip: Boolean,
)
