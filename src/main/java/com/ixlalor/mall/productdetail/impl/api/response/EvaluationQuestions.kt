/*
 * Models one question with its answer and its sort position, filled from JSON and parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both texts are nullable but start empty, and sequence defaults to zero when its key is absent.
 */
@Parcelize
data class EvaluationQuestions(
    @SerializedName("answer")
    var answer: String? = "",
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("sequence")
    var sequence: Int = 0
) : Parcelable {


}
