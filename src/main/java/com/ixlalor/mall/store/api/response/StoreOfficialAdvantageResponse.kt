package com.ixlalor.mall.store.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 官方优势文案及图标
 * */
@Parcelize
data class StoreOfficialAdvantageResponse(
    @SerializedName("text") val text: String,
    @SerializedName("mediaUrl") val mediaUrl: String?,
    @SerializedName("mediaWidth") val mediaWidth: Int,
    @SerializedName("mediaHeight") val mediaHeight: Int
): Parcelable
