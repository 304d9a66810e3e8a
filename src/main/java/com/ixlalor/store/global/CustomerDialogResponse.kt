/*
 * Gson-mapped parcelable response whose fields all default to null. The JSON keys showWaitTime and
 * closeWaitTime map to properties with a category prefix, so Kotlin code must use those prefixed
 * names.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerDialogResponse(
    @SerializedName("contactCoverUrl")
    val contactCoverUrl: String? = null,
    @SerializedName("isCategoryCustomerOpen")
    val isCategoryCustomerOpen: Boolean? = null,
    @SerializedName("showWaitTime")
    val categoryShowWaitTime: Long? = null,
    @SerializedName("closeWaitTime")
    val categoryCloseWaitTime: Long? = null,
    @SerializedName("intervalTime")
    val intervalTime: Long? = null
) : Parcelable
