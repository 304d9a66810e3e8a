/*
 * A Gson-mapped, parcelable page of discover feed items, with hashtag entries keyed by string and
 * the paging offsets; isValid decides whether the page is usable.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedListResponse constructor(
    @SerializedName("mallContents")
    val mallContents: MutableList<FeedListDataItemResponse>? = ArrayList(),
    @SerializedName("hashtags")
    var hashtags: Map<String, DiscoverHashtagResponse>? = emptyMap(),
    @SerializedName("offsetStart")
    var offsetStart: Int? = 0,
    @SerializedName("offsetPage")
    var offsetPage: Int? = 0,
    @SerializedName("currentPage")
    var currentPage: Int? = 1,
) : Parcelable {

    /**
     * A non-empty item list is enough on its own. Otherwise offsetStart, offsetPage and
     * currentPage must all be non-null, so an empty page with the defaults 0, 0 and 1 still
     * passes.
     */
    fun isValid(): Boolean {
        var validity: Boolean
        try {
            validity = mallContents?.isNotEmpty() ?: false
            if (!validity) {
                validity = (offsetStart != null && offsetPage != null)
                if (!validity) return false
                validity = currentPage != null
            }
        } catch (e: Exception) {
            validity = false
        }
        return validity
    }
}
