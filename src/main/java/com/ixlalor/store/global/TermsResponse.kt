/*
 * Models a terms prompt parsed by Gson, made of headings, a step list, and terms text with a
 * linked label, URL and confirm wording.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Gson can build it through the no-argument constructor; keys
 * missing from the JSON keep their defaults, but an explicit JSON null still gives null.
 */
@Parcelize
data class TermsResponse(
    @SerializedName("title") var title: String? = "",
    @SerializedName("subTitle") var subTitle: String? = "",
    @SerializedName("stepList") var stepList: ArrayList<StepResponse>? = null,
    @SerializedName("termsText") var termsText: String? = "",
    @SerializedName("termsLinkText") var termsLinkText: String? = "",
    @SerializedName("termsLinkUrl") var termsLinkUrl: String? = "",
    @SerializedName("confirmText") var confirmText: String? = "",
) : Parcelable
