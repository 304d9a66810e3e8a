/*
 * Parcelable Gson model that pairs an on/off switch and a config key with the nested ConfigMap
 * settings.
 */
package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireVO(
    @SerializedName("switchOn") val switchOn: Boolean,
    @SerializedName("configKey") val configKey: String,
    @SerializedName("configMap") val configMap: ConfigMap
) : Parcelable
