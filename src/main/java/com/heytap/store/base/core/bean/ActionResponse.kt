package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A server-driven action (banner, module, push): type says how to open uri (H5_INNER, APP ...).
 * com.ixlalor.mall.network.response.ActionResponse.createActionCallback runs it.
 */
@Parcelize
data class ActionResponse(
    @SerializedName("fontColor") var fontColor: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("uri") var uri: String? = null,
    @SerializedName("uriDesc") var uriDesc: String? = null,
    @SerializedName("params") var params: Map<String, String>? = null,
    @SerializedName("img") var img: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("summeryText") var summeryText: String? = null,
    @SerializedName("eventKey") var eventKey: String? = null,
    @SerializedName("checkLogin") var checkLogin: Boolean? = false,
    @SerializedName("backgroundColor") var backgroundColor: String? = null,
    @SerializedName("productCode") var productCode: String? = "",
) : Parcelable
