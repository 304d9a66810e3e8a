/*
 * Holds the red-coin section as Gson reads it from JSON. It is Parcelable, so it can travel
 * between Android components. Every property is nullable and has a default.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * The JSON key redCoinPartURL fills redCoinPartAction, so the annotation, not the property name,
 * must match the server field.
 */
@Parcelize
data class RedCoinPartResponse(
    @SerializedName("title") val title: String?="",
    @SerializedName("subTitle") val subTitle: String?="",
    @SerializedName("buttonIcon") val buttonIcon: String?="",
    @SerializedName("backgroundUrl") val backgroundUrl: String?="",
    @SerializedName("redCoinPartURL") val redCoinPartAction: ActionResponse?= null,
    @SerializedName("padMedia") val padMedia: PadMediaResponse?=null,
    @SerializedName("redCoinImages") val redCoinImages: List<BaseItemResponse>?= arrayListOf()
):Parcelable
