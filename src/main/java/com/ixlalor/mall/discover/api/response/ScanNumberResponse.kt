/*
 * Holds one scan number string read from JSON, Parcelable so it can pass between Android
 * components.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanNumberResponse(
    @SerializedName("scanNumber") val scanNumber: String? = null,
    ): Parcelable
