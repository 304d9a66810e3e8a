/*
 * A Gson-mapped, parcelable pair of string lists, sorter and hashtagCodes, each defaulting to an
 * empty list.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedsPartResponse constructor(
    @SerializedName("sorter")
    val sorter: List<String>? = ArrayList(),
    @SerializedName("hashtagCodes")
    val hashtagCodes: List<String>? = ArrayList(),
) : Parcelable
