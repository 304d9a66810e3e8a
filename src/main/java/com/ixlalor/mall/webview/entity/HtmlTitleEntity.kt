/*
 * Holds a page title and a hide-title flag, parcelable and read from JSON, with only getters
 * exposing the private fields.
 */
package com.ixlalor.mall.webview.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
 class HtmlTitleEntity (
    @SerializedName("title")
    private var title: String = "",

    @SerializedName("hideTitle")
    private var hideTitle: Boolean = false

) : Parcelable {
    fun isHideTitle(): Boolean {
        return hideTitle
    }

    fun getTitle(): String {
        return title
    }
}
