/*
 * Gson reads defaultUrl and urlList from JSON; neither has a default, and urlList is typed as a
 * non-null String, not a list.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatsAppConfigMap(
    @SerializedName("defaultUrl")
    val defaultUrl: String?,
    @SerializedName("urlList")
    val urlList: String
):Parcelable {
}
