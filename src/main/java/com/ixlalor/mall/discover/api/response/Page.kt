/*
 * Holds paging data read from a JSON response: the totals, the start and end record, the current
 * page and the page size. All fields are private, so outside code can't read them by name.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    @SerializedName("totalRecord") private val totalRecord: Int,
    @SerializedName("totalPage") private val totalPage: Int,
    @SerializedName("startRec") private val startRec: Int,
    @SerializedName("endRec") private val endRec: Int,
    @SerializedName("currentPage") private val currentPage: Int,
    @SerializedName("pageSize") private val pageSize: Int

) : Parcelable
