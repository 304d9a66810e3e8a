package com.heytap.store.web.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 配置表PageConfig之间均视为不同业务下不同页面的使用视为独立的离线包配置表
 **/
@Parcelize
data class PackageStatus(
    @SerializedName("isOpen")
    val open: Boolean?,
    @SerializedName("checkOpenInterval")
    val checkOpenInterval: Long?,
    @SerializedName("countryCodes")
    var countryCodes: List<String>?,
    @SerializedName("excludeVersionCodes")
    var excludeVersionCodes: List<Int>?,
    @SerializedName("pageConfig")
    var pageConfig: List<PageConfig>?,
    @SerializedName("isFirstRequest") //由调用方首次使用传入
    var isFirstRequest: Boolean,
    @SerializedName("pkgConfig")
    var pkgConfig: String?,
    @SerializedName("isOpenImageCache")
    var isOpenImageCache: Boolean?,
    @SerializedName("isOpenReport")
    var isOpenReport: Boolean?,
    @SerializedName("isOnlyGetConfig")
    var isOnlyGetConfig: Boolean?,
    @SerializedName("grayPercentage")
    var grayPercentage: Int?
) : Parcelable
