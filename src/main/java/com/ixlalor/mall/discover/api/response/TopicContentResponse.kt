/*
 * Describes one topic card as Gson parses it, with raw view and thumbs-up counts beside
 * server-formatted strings, and extends BaseModuleData so it fits where that type is expected.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only primary-constructor properties go into the Parcel. Three Kotlin names differ from their
 * JSON keys, so parsing follows the annotations.
 */
@Parcelize
data class TopicContentResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("thumbsUpNum")
    val thumbsUpNum: Int,
    @SerializedName("thumbsUpNumFormatted")
    val thumbsUpNumStr: String?,
    @SerializedName("topicBigPicUrl")
    val topicBigPicUrl: String?,
    @SerializedName("topic_name")
    val topicName: String?,
    @SerializedName("topicSmallPicUrl")
    val topicSmallPicUrl: String?,
    @SerializedName("viewNum")
    val viewNum: Int,
    @SerializedName("viewNumFormatted")
    val viewNumStr: String?,
    @SerializedName("description")
    val description: String?
) : BaseModuleData(), Parcelable
