/*
 * Gson model for a dialog's content: link, title, subtitle, button text and delayTime, all null
 * when absent, plus an isHome flag that defaults to false.
 */
package com.ixlalor.store.message.data

import com.google.gson.annotations.SerializedName

data class MessageDialogEntity (
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("btnText")
    var btnText: String? = null,
    @SerializedName("delayTime")
    var delayTime: Int? = null,
    @SerializedName("isHome")
    var isHome: Boolean = false
)
