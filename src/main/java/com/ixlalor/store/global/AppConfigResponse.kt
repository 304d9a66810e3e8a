package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 配置项实体类
 * */
@Parcelize
data class AppConfigResponse(
    @SerializedName("tradeAndCompareUrlConfigs")
    var tradeAndCompareUrlConfigs: List<TradeAndCompareUrlConfig>? = listOf(),
    @SerializedName("supportOrigins")
    var supportOrigins: List<String>? = listOf(),
    @SerializedName("sid")
    var sid: String? = "",
    @SerializedName("expireTime")
    val expireTime: Long? = 0
) : Parcelable
