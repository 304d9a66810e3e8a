/*
 * Parcelable record of a reported request or event, with each property read by Gson from the JSON
 * key of the same name.
 */
package com.ixlalor.store.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, so the class can be built with no arguments. An explicit JSON null
 * can still leave a property null.
 */
@Parcelize
data class DataReportEntity(
    @SerializedName("url")
    val url: String? = "",

    @SerializedName("method")
    val method: String? = "",

    @SerializedName("errCode")
    val errCode: String? = "",

    @SerializedName("errMsg")
    val errMsg: String? = "",

    @SerializedName("responseId")
    val responseId: String? = "",

    @SerializedName("data")
    val data: String? = "",

    @SerializedName("eventGroup")
    val eventGroup: String? = "",

    @SerializedName("success")
    val success: Boolean? = false

) : Parcelable
