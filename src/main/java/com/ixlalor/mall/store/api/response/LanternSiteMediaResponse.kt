package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * 灯笼视觉位
 */
@Parcelize
data class LanternSiteMediaResponse(
    @SerializedName("mainTitle")
    var mainTitle: String?,
    @SerializedName("action")
    var action: ActionResponse?,
    // 主信息的图片
    @SerializedName("media")
    var media: ModuleMediaResponse?

) : Parcelable
