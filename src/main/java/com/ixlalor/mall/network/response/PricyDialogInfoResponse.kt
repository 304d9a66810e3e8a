/*
 * Holds a dialog's title and content text plus an optional string-to-string map read from the
 * "urls" key, parsed by Gson and Parcelable.
 */
package com.ixlalor.mall.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricyDialogInfoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("urls")
    val urls: Map<String, String>?
) : Parcelable
