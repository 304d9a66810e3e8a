/*
 * Carries a switch flag, a config key and a config map decoded from JSON by Gson; Parcelize makes
 * it Parcelable so it can be put in a Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductNpsConfigVO(

    @SerializedName("switchOn") val switchOn: Boolean,
    @SerializedName("configKey") val configKey: String,
    @SerializedName("configMap") val configMap: ConfigMap,


    ):Parcelable
