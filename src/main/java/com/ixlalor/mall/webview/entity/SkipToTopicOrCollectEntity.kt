/*
 * Gson-mapped holder for a page type, a title, and a collection code or topic code, with every
 * field defaulting to zero or empty.
 */
package com.ixlalor.mall.webview.entity

import com.google.gson.annotations.SerializedName

data class SkipToTopicOrCollectEntity(
    @SerializedName("pageType")
    var pageType: Int=0,

    @SerializedName("titleName")
    var titleName: String="",

    @SerializedName("contentPoolCode")
    var contentPoolCode: String="", //集合code

    @SerializedName("hashtagCode")
    var hashtagCode: String="", //话题Code
)
