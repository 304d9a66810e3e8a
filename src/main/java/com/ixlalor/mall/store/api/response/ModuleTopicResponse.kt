/*
 * Carries one topic entry parsed by Gson. It is Parcelable through Parcelize, so it can be placed
 * in a Bundle or Intent.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleTopicResponse(
    @SerializedName("topicImg") val topicImg: String,
    @SerializedName("topicName") val topicName: String,
    @SerializedName("topicUrl") val topicUrl: String,
) : Parcelable
