/*
 * Holds a quote record of imei, network and product strings plus question responses and a
 * questionnaire list, mapped from JSON by Gson and parcelable through Parcelize.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Strings default to empty and questionResponses to an empty list, but questionnaire defaults to
 * null; an explicit JSON null still yields null for any field.
 */
@Parcelize
data class QuoteInfo(
    @SerializedName("imei")
    val imei: String? = "",
    @SerializedName("network")
    val network: String? = "",
    @SerializedName("productId")
    val productId: String? = "",
    @SerializedName("productName")
    val productName: String? = "",
    @SerializedName("questionResponses")
    val questionResponses: ArrayList<QuestionResponses>? = arrayListOf(),
    @SerializedName("questionnaire")
    val questionnaire: ArrayList<QuestionResponse>? = null
) : Parcelable
