/*
 * Carries one hashtag's name, description, images, creator and modifier ids, status, timestamps
 * and attributes as Gson reads them from JSON. It is Parcelable, so it can be handed between
 * screens.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so status and both times read as 0 and attributeList reads as an
 * empty list when their keys are missing. An explicit JSON null still gives null.
 */
@Parcelize
data class DiscoverHashtagResponse(
    @SerializedName("hashtagCode") val hashtagCode: String? = null,
    @SerializedName("hashtagName") val hashtagName: String? = null,
    @SerializedName("hashtagDesc") val hashtagDesc: String? = null,
    @SerializedName("hashtagBackground") val hashtagBackground: String? = null,
    @SerializedName("hashtagIcon") val hashtagIcon: String? = null,
    @SerializedName("creatorId") val creatorId: String? = null,
    @SerializedName("modifierId") val modifierId: String? = null,
    @SerializedName("hashtagStatus") val hashtagStatus: Int? = 0,
    @SerializedName("createTime") val createTime: Long? = 0,
    @SerializedName("modifyTime") val modifyTime: Long? = 0,
    @SerializedName("attributeList") val attributeList: MutableList<String>? = mutableListOf(),
) : Parcelable
