/*
 * Parcelable notification dialog settings read by Gson.
 */
package com.ixlalor.store.global

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All parameters have defaults, so JSON keys that are absent mean open, zero delay and empty
 * content.
 */
@Parcelize
data class NotificationDialogInfo(
    @SerializedName("isOpen")
    var isOpen: Boolean = true,
    @SerializedName("delayTime")
    var delayTime: Long = 0L,
    @SerializedName("content")
    var content : String? = ""
) : Parcelable
