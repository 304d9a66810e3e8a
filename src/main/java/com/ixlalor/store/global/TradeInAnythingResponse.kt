/*
 * Models a Gson-parsed trade-in page made of headings, steps, description lines with a location,
 * terms with a link, confirm text, and a process tip with its lines.
 */
package com.ixlalor.store.global

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other classes in this package, it is not Parcelable; every field defaults to null, so
 * any absent key reads as null.
 */
data class TradeInAnythingResponse(
    @SerializedName("title") var title: String? = null,
    @SerializedName("tabTitle") var tabTitle: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("stepList") var stepList: ArrayList<StepResponse>? = null,
    @SerializedName("descList") var descList: ArrayList<String>? = null,
    @SerializedName("descLocation") var descLocation: String? = null,
    @SerializedName("termsText") var termsText: String? = null,
    @SerializedName("termsLinkText") var termsLinkText: String? = null,
    @SerializedName("termsLinkUrl") var termsLinkUrl: String? = null,
    @SerializedName("confirmText") var confirmText: String? = null,
    @SerializedName("processTipTitle") var processTipTitle: String? = null,
    @SerializedName("processTipDesc") var processTipDesc: ArrayList<String>? = null,
)
