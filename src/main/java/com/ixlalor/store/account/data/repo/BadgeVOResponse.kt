/*
 * Pairs a link and its description with a list of badges. Gson fills it from the JSON keys named
 * in the annotations.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers check resBadgeDTOList before iterating it.
 */
@Parcelize
data class BadgeVOResponse constructor(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("urlDesc")
        val urlDesc: String? = null,
        @SerializedName("resBadgeDTOList")
        val resBadgeDTOList: List<BadgeResponse>? = null
) : Parcelable
