package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Config Module: Language Config Data
 */

@Parcelize
data class LanguageConfigResponse(
    @SerializedName("assable")
    val assable: Boolean?,
    @SerializedName("data")
    val data: Map<String, LanguageContentResponse>?
) : Parcelable
