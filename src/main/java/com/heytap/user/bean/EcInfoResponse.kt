package com.heytap.user.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * @Description 会员信息返回bean
 */
@Parcelize
data class EcInfoResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("level") val level: Int,
        @SerializedName("summary") val summary: String?,
        @SerializedName("point") val point: Int,
        @SerializedName("nextLevelPoint") val nextLevelPoint: Int,
        @SerializedName("expire") val expire: Long?,
        @SerializedName("action") val action: ActionResponse?
) : Parcelable
