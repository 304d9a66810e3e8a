package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Paging block of a mall API answer. */
@Parcelize
data class Page(
    @SerializedName("totalRecord") val totalRecord: Int = 0,
    @SerializedName("totalPage") val totalPage: Int = 0,
    @SerializedName("startRec") val startRec: Int = 0,
    @SerializedName("endRec") val endRec: Int = 0,
    @SerializedName("currentPage") val currentPage: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
) : Parcelable
