/*
 * Parcelable pair of origin timestamps, both defaulting to 0 so Kotlin callers can omit either
 * one.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Logistics(
    @SerializedName("originEta")
    val originEta: Long = 0,
    @SerializedName("originEtd")
    private val originEtd: Long = 0
) : Parcelable
