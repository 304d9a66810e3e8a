/*
 * Pairs a module title with the list of MessageResponse items that Gson parses under it, and is
 * Parcelable through @Parcelize.
 */
package com.ixlalor.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * messages defaults to null rather than an empty list, so callers must null-check it before
 * iterating.
 */
@Parcelize
data class UserMessageModule(
    /**
     * 消息模块名，此处为头消息头
     */
    @SerializedName("moduleTitle")
    var moduleTitle: String? = "",
    /**
     * 属于这个模块类型下的消息内容
     */
    @SerializedName("messages")
    var messages: ArrayList<MessageResponse>? = null,
    /**
     * 该模块展示的消息style如果!=消息的内部的style 会取name(-1,或者null)
     */
    @SerializedName("style")
    var style: Int? = -1
) : Parcelable
