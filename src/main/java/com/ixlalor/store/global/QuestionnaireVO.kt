/*
 * Describes a questionnaire setting with an on/off switch, its key and an NPSConfigMap, read from
 * JSON by Gson.
 */
package com.ixlalor.store.global

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireVO(
    @SerializedName("switchOn")
    var switchOn: Boolean,
    @SerializedName("configKey")
    var configKey: String,
    @SerializedName("configMap")
    var configMap: NPSConfigMap
) : Parcelable
