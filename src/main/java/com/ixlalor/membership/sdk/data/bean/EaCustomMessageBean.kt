/*
 * A Parcelable Gson model of one notification guide: its id, scene, type and nested display
 * config, all nullable.
 */
package com.ixlalor.membership.sdk.data.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EaCustomMessageBean(
    @SerializedName("guideId") val guideId: String?,
    @SerializedName("guideScene") val guideScene: String?,
    @SerializedName("guideType") val guideType: String?,
    @SerializedName("guideConfig") val guideConfig: GuideConfig?
) : Parcelable
