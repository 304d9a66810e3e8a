/*
 * Holds the title and share settings for a web page, filled from JSON by Gson and passed around as
 * a Parcelable. The private fields are exposed only through the read-only getters below.
 */
package com.ixlalor.mall.webview.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to an empty string or false when it is not passed to the constructor.
 */
@Parcelize
class HtmlShareTitleEntity(
    @SerializedName("title")
    private var title: String = "",

    @SerializedName("hideTitle")
    private var hideTitle: Boolean = false,

    @SerializedName("postId")
    private var postId: String = "",

    @SerializedName("postTitle")
    private var postTitle: String = "",

    @SerializedName("showShare")
    private var showShare: Boolean = false,

    @SerializedName("shareTitle")
    private var shareTitle: String = "",

    @SerializedName("shareContent")
    private var shareContent: String = "",

    ) : Parcelable {
    fun isHideTitle(): Boolean {
        return hideTitle
    }

    fun getPostId(): String {
        return postId
    }

    fun getPostTitle(): String {
        return postTitle
    }

    fun getShareContent(): String {
        return shareContent
    }

    fun getShareTitle(): String {
        return shareTitle
    }

    fun isShowShare(): Boolean {
        return showShare
    }

    fun getTitle(): String {
        return title
    }
}
