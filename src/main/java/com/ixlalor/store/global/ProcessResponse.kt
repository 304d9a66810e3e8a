/*
 * Describes a step-by-step process screen: titles, a list of StepResponse steps, terms text with
 * its link, a confirm label and tip lines. All of it is read by Gson and can be passed through a
 * Parcel.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Properties are var with defaults, so callers may change them after parsing. The two lists
 * default to null rather than empty, so readers must check for null before iterating.
 */
@Parcelize
data class ProcessResponse(
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("subTitle")
    var subTitle: String? = "",
    @SerializedName("tabTitle")
    var tabTitle: String? = "",
    @SerializedName("stepList")
    var stepList: ArrayList<StepResponse>? = null,
    @SerializedName("termsText")
    var termsText: String? = "",
    @SerializedName("termsLinkText")
    var termsLinkText: String? = "",
    @SerializedName("termsLinkUrl")
    var termsLinkUrl: String? = "",
    @SerializedName("confirmText")
    var confirmText: String? = "",
    @SerializedName("processTipTitle")
    var processTipTitle: String? = "",
    @SerializedName("processTipDesc")
    var processTipDesc: ArrayList<String>? = null,
    @SerializedName("learnMoreLinkUrl")
    var learnMoreLinkUrl: String? = ""
) : Parcelable
