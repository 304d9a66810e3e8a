package com.ixlalor.store.service.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * 原意：撑起我的服务页， 最外层的布局模块
 * 字段：
 * - homePageModules： 首页模块信息
 * - action： 点击事件标识
 */
@Parcelize
data class ServiceModuleResponse(
    @SerializedName("homePageModules")
    val homePageModules: List<ServiceModule>,
    @SerializedName("action")
    val action: ActionResponse?
) : Parcelable
