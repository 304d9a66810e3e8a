/*
 * Bundles feed config, feed list, a load-more flag and a content pool code. sanitize returns a
 * copy that keeps only the parts that pass their checks, and hasData reports whether any part
 * remains.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverResponse(
    var feedConfig: FeedConfigResponse? = null,
    var feedList: FeedListResponse? = null,
    var isLoadMore: Boolean = false,
    var contentPoolCode: String? = ""
) : Parcelable {
    /**
     * Drops feedConfig unless hasParts() is true and feedList unless isValid() is true. A null or
     * blank pool code becomes "", and isLoadMore is kept unchanged. Any exception yields an empty
     * DiscoverResponse.
     */
    fun sanitize(): DiscoverResponse {
        return try {
            copy(
                feedConfig = feedConfig.takeIf { it?.hasParts() == true },
                feedList = feedList.takeIf { it?.isValid() == true },
                contentPoolCode = contentPoolCode?.takeIf { it.isNotBlank() } ?: ""
            )
        } catch (e: Exception) {
            DiscoverResponse()
        }
    }

    /**
     * After sanitize, true means at least one part passed its check.
     */
    fun hasData(): Boolean {
        return try {
            feedConfig != null || feedList != null
        } catch (e: Exception) {
            false
        }

    }
}
