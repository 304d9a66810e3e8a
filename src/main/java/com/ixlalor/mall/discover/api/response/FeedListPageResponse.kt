/*
 * Groups a feed item's page content: a related link, content media and an article URL held as an
 * ActionResponse, each optional and null by default.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedListPageResponse(
    @SerializedName("relatedLink") val relatedLink: RelatedLink? = null,
    @SerializedName("contentMedia") val contentMedia: ContentMedia? = null,
    @SerializedName("articleURL") val articleURL: ActionResponse? = null
): Parcelable
