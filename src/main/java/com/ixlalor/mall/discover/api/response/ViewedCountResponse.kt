package com.ixlalor.mall.discover.api.response

import com.google.gson.annotations.SerializedName

/**
 * 获取topic的浏览量
 */
data class ViewedCountResponse(
    @SerializedName("viewCount")
    var viewCount: Int,

    @SerializedName("viewCountFormatted")
    var viewCountFormatted: String?,
)
