/*
 * Holds one activity read from JSON, with an id, an integer type, a description and an
 * ActionResponse, made Parcelable by @Parcelize for passing in a Bundle.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class Activity(
    @SerializedName("action")
    val action: ActionResponse,
    @SerializedName("activityId")
    val activityId: String,
    @SerializedName("activityType")
    val activityType: Int,
    @SerializedName("desc")
    val desc: String
) : Parcelable
