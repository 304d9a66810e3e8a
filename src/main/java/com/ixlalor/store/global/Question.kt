/*
 * Models one question with its uid, texts and a list of Responses, mapped from JSON by Gson and
 * made Parcelable.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Nothing has a default here, and isClearCheck is the only non-null property.
 */
@Parcelize
data class Question(
    @SerializedName("uid")
    var uid: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("question")
    var question: String?,
    @SerializedName("body")
    var body: String?,
    @SerializedName("responses")
    var responses: ArrayList<Responses>?,
    @SerializedName("state")
    var state: Boolean?,
    @SerializedName("isClearCheck")
    var isClearCheck: Boolean
) : Parcelable
