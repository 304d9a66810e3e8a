/*
 * Gson-mapped, parcelable holder for a task id, spu, app id and activity type, each nullable and
 * without a default value.
 */
package com.ixlalor.mall.webview.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskEntity(
    @SerializedName("taskId")
    var taskId: String?,
    @SerializedName("spu")
    var spu: String?,
    @SerializedName("appId")
    var appId: String?,
    @SerializedName("activityType")
    var activityType: String?
) : Parcelable
