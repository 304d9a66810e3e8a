package com.heytap.store.base.core.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What to share (from a page or a web page's share bridge): link, title, text, description, picture. */
@Parcelize
data class ShareEntity(
    @SerializedName("url") var url: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("img") var img: String? = null,
    @SerializedName("shareType") var shareType: Int = 1,
    @SerializedName("coinValue") var coinValue: String? = null,
) : Parcelable
