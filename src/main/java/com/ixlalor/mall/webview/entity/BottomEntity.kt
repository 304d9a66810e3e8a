package com.ixlalor.mall.webview.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Like and collect state for one content item. The setters don't keep liked in step with likeNum,
 * or collected with collectNum, so callers must update both.
 */
@Parcelize
class BottomEntity(

    @SerializedName("liked")
    private var liked: Boolean = false,

    @SerializedName("likeNum")
    private var likeNum: Long = 0,

    @SerializedName("collected")
    private var collected: Boolean = false,

    @SerializedName("collectNum")
    private var collectNum: Long = 0,

    @SerializedName("contentCode")
    private var contentCode: String? = ""
) : Parcelable {

    fun getCollectNum(): Long {
        return collectNum
    }

    fun isCollected(): Boolean {
        return collected
    }

    fun getContentCode(): String? {
        return contentCode
    }

    fun getLikeNum(): Long {
        return likeNum
    }

    fun isLiked(): Boolean {
        return liked
    }

    fun setCollectNum(collectNum: Long) {
        this.collectNum = collectNum
    }

    fun setCollected(collected: Boolean) {
        this.collected = collected
    }

    fun setContentCode(contentCode: String?) {
        this.contentCode = contentCode
    }

    fun setLikeNum(likeNum: Long) {
        this.likeNum = likeNum
    }

    fun setLiked(liked: Boolean) {
        this.liked = liked
    }
}
