/*
 * Carries a WhatsApp URL setting as a Gson-parsed Parcelable: an on/off switch, a key and a nested
 * config map.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductWhatsAppUrlConfigVO(
    @SerializedName("switchOn")
    var switchOn: Boolean?,
    @SerializedName("configKey")
    var configKey: String?,
    @SerializedName("configMap")
    var configMap: WhatsAppConfigMap?
) : Parcelable {
}
