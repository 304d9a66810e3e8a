package com.ixlalor.mall.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper pairing an optional GuideConfig with a separate guideId, and both may be null.
 */
class NoticeGuideConfigResponse(
    @SerializedName("guideConfig")
    var guideConfig: GuideConfig?,
    @SerializedName("guideId")
    var guideId: String?
)
