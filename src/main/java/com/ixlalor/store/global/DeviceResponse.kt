/*
 * Describes a device entry read from JSON, with a name, a value and a list of Brand items. It is
 * Parcelable for passing between Android components.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The empty-string and null defaults apply when this is built from Kotlin without those arguments.
 */
@Parcelize
data class DeviceResponse(
    @SerializedName(value = "name")
    val name: String? = "",

    @SerializedName(value = "value")
    val value: String? = "",

    @SerializedName(value = "brandList")
    val brandList: ArrayList<Brand>? = null,
) : Parcelable
