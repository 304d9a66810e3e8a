package com.ixlalor.mall.store.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 位置信息
 * */
@Parcelize
data class PinCodeResponse(
    @SerializedName("cityName")
    val cityName: String,

    @SerializedName("pinCode")
    val pinCode: String,

    @SerializedName("stateName")
    val stateName: String
): Parcelable
