/*
 * Holds one option choice with its code, display label and image URL, parsed by Gson and
 * Parcelable.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All three fields default to null.
 */
@Parcelize
data class OptionItem(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("optCode")
    val optCode: String? = null,
    @SerializedName("optLabel")
    val optLabel: String? = null
) : Parcelable
