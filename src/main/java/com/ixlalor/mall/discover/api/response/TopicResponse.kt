package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName

/**
 * id is typed Any, so callers must check its runtime type before use.
 */
data class TopicResponse(
    @SerializedName("content")
    var content: List<TopicContentResponse>,
    @SerializedName("id")
    var id: Any,
    @SerializedName("moduleId")
    var moduleId: String
) {
    /** The topic contents as the older discover page reads them (DiscoverViewModel). */
    @SerializedName("contents")
    var contents: List<TopicContentResponse>? = null
}
