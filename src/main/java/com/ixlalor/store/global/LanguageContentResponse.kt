/*
 * One text entry parsed by Gson, the value type of the data map in LanguageConfigResponse.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only content and placeholders are var, so they can change after parsing.
 */
@Parcelize
data class LanguageContentResponse(
    @SerializedName("content")
    var content: String?,
    @SerializedName("assable")
    val assable: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("placeholders")
    var placeholders: List<String>
) : Parcelable
