/*
 * Carries app version and device details as JSON under the serialized names given here.
 */
package com.ixlalor.mall.webview.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields are private and nullable with no defaults, and Gson by default omits those passed as
 * null.
 */
data class DeviceInfoEntity(
    @SerializedName("app_version_name")
    private val appVersionName:String?,
    @SerializedName("app_version_code")
    private val appVersionCode:Int?,

    @SerializedName("imei")
    private val imei:String?,
    @SerializedName("manufacturer")
    private val manufacturer:String?,
    @SerializedName("model")
    private val model:String?,
    @SerializedName("systemVersion")
    private val systemVersion:Int?,
    @SerializedName("deviceString")
    private val deviceString:String?
)
