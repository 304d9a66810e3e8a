/*
 * Gson-mapped, parcelable search result: searchId is declared non-null, while the app URL and the
 * experiment, popular and association word lists may each be null.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResultVO(
    @SerializedName("searchId")
    val searchId: String,

    @SerializedName("appUrl")
    val appUrl: String?,

    @SerializedName("experimentIds")
    val experimentIds: List<String>?,

    @SerializedName("popularWords")
    val popularWords: List<String>?,

    @SerializedName("searchLinkLenovoWords")
    val searchLinkLenovoWords: List<String>?
) : Parcelable
