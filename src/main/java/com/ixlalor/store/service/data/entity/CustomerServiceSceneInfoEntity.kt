/*
 * Parcelable customer-service scene, pairing a customerSceneType code and description with an
 * action. beginTime and endTime are private, so outside code cannot read them.
 */
package com.ixlalor.store.service.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerServiceSceneInfoEntity(
    @SerializedName("customerSceneType")
    val customerSceneType: Int,
    @SerializedName("sceneDesc")
    val sceneDesc: String?,
    @SerializedName("beginTime")
    private val beginTime: Long?,
    @SerializedName("endTime")
    private val endTime: Long?,
    @SerializedName("sceneAction")
    val sceneAction: ActionResponse?
) : Parcelable
