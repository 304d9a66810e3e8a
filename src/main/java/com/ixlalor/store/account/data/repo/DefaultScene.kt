/*
 * Describes a customer scene: a type string, a description, an action, and begin and end times
 * held as Long, readable by Gson and passable as a Parcelable.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultScene(
    @SerializedName("beginTime")
    val beginTime: Long,
    @SerializedName("customerSceneType")
    val customerSceneType: String,
    @SerializedName("endTime")
    val endTime: Long,
    @SerializedName("sceneAction")
    val sceneAction: ActionResponse,
    @SerializedName("sceneDesc")
    val sceneDesc: String
):Parcelable
