package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Config Module: PriceMap
 */
@Parcelize
data class PriceContentResponse(
    @SerializedName("assable")
    val assable: Boolean?,
    @SerializedName("data")
    val data: PriceMap?
) : Parcelable
