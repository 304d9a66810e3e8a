package com.ixlalor.mall.webview.entity

import com.google.gson.annotations.SerializedName
import com.ixlalor.servicehelper.AppServiceHelper

/**
 * Defaults read the localized strings when each instance is built, and each is null when
 * AppServiceHelper.getLocalString() is null.
 */
data class WebContentDescriptionEntity(
    @SerializedName("closeStr")
    val closeStr: String? = AppServiceHelper.getLocalString()?.closeStr,
    @SerializedName("returnToPreviousPage")
    val returnToPreviousPage: String? = AppServiceHelper.getLocalString()?.returnToPreviousPage,
    @SerializedName("shoppingCart")
    val shoppingCart: String? = AppServiceHelper.getLocalString()?.shoppingCart,
    @SerializedName("strShare")
    val strShare: String? = AppServiceHelper.getLocalString()?.strShare
)
