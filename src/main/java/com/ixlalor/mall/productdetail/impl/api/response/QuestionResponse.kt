/*
 * Carries one answer to a product question as Gson reads it from JSON. Because it is Parcelable,
 * it can be passed in an Intent or Bundle.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The two uid keys are snake_case here. Unlike the text fields, value is a non-null Boolean that
 * defaults to true.
 */
@Parcelize
data class QuestionResponse(
    @SerializedName("key")
    val key: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("questionText")
    val questionText: String? = "",
    @SerializedName("question_uid")
    val question_uid: String? = "",
    @SerializedName("response_uid")
    val response_uid: String? = "",
    @SerializedName("value")
    val value: Boolean = true
) : Parcelable
