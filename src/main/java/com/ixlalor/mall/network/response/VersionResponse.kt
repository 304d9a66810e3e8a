/*
 * Holds update-check fields that Gson fills by their SerializedName keys, and tells whether the
 * offered version code is newer than the running build's.
 */
package com.ixlalor.mall.network.response

import com.google.gson.annotations.SerializedName
import com.ixlalor.mall.config.BuildConfig

data class VersionResponse(
    @SerializedName("adviseLevel") val adviseLevel: Int?,
    @SerializedName("appName") val appName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("mustUpdate") val mustUpdate: Boolean?,
    @SerializedName("packageName") val packageName: String?,
    @SerializedName("updateTime") val updateTime: Long?,
    @SerializedName("versionCode") val versionCode: Int?,
    @SerializedName("versionName") val versionName: String?,
    @SerializedName("appUrl") val appUrl: String?,
    @SerializedName("downloadUrl") val downloadUrl: String?,
    var isSkip: Boolean) {

    fun isNewVersionExists(): Boolean {
        // A missing versionCode counts as no update. For example, server 120 against build 118
        // gives true, while an equal code gives false.
        return versionCode != null && versionCode > BuildConfig.VERSION_CODE
    }

}
