/*
 * Pairs a question uid with a response uid and a yes/no value, read from camelCase JSON keys, and
 * can be passed as a Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * value is a nullable Boolean here, so an explicit JSON null stays null instead of becoming true.
 */
@Parcelize
data class QuestionResponses(
    @SerializedName("questionUid")
    val questionUid: String? = "",
    @SerializedName("responseUid")
    val responseUid: String? = "",
    @SerializedName("value")
    val value: Boolean? = true
) : Parcelable
