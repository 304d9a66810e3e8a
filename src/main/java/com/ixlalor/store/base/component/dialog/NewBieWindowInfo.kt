/*
 * Parcelable model filled from JSON by Gson, each SerializedName naming the JSON key of its
 * property. Because every parameter has a default, Kotlin generates a no-argument constructor, so
 * Gson leaves keys missing from the JSON at an empty string, or null for action.
 */
package com.ixlalor.store.base.component.dialog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and the CREATOR from the primary constructor's properties.
 */
@Parcelize
data class NewBieWindowInfo(
    @SerializedName("moduleId")
    val moduleId: String = "",
    @SerializedName("publishTime")
    val publishTime: String = "",
    @SerializedName("moduleKey")
    val moduleKey: String = "",
    @SerializedName("showBannerByModel")
    val showBannerByModel: String = "",
    @SerializedName("modelType")
    val modelType: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("moduleJson")
    val moduleJson: String = "",
    @SerializedName("mainTitle")
    val mainTitle: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("buttonText")
    val buttonText: String = "",
    @SerializedName("activityCode")
    val activityCode: String = "",
    @SerializedName("totalValue")
    val totalValue: String = "",
    @SerializedName("receiveRewardList")
    val receiveRewardList: String = "",
    @SerializedName("action")
    val action: ActionResponse? = null
) : Parcelable
