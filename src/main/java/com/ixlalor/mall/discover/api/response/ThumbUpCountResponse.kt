package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName

/**
 * 获取帖子的点赞数与当前用户是否点赞该帖子响应数据。
 */
data class ThumbUpCountResponse(
    @SerializedName("thumbsUpCount")
    var thumbsUpCount: Int,

    @SerializedName("thumbsUpCountFormatted")
    var thumbsUpCountFormatted: String?,

    @SerializedName("whetherThumbsUp")
    var whetherThumbsUp: Boolean,
) {
    /** The count as the older discover page reads it (DiscoverViewModel). */
    @SerializedName("thumbUpCount")
    var thumbUpCount: String? = null
}
