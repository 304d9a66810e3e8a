/*
 * Describes one message as Gson parses it from JSON, with each property bound to a key by
 * @SerializedName. @Parcelize makes it Parcelable, so it can be put in a Bundle or Intent. Every
 * property is a mutable var with a default, and the nested enum names the integer style codes.
 */
package com.ixlalor.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so a no-argument constructor also exists. JSON keys
 * that are absent keep these defaults; for example, style stays -1, which matches no MessageStyle
 * value.
 */
@Parcelize
data class MessageResponse (
    /**
     * 行为实体类(点击消息后将自动执行此行为)
     */
    @SerializedName("action")
    var action: ActionResponse? = null,

    /**
     * 消息正文的详细内容
     */
    @SerializedName("content")
    var content: String? = "",

    /**
     * 右侧默认行为，如果配置了跳转则跳出详情否则不展示此元素
     */
    @SerializedName("image")
    var image: Image? = null,

    /**
     * 详细消息的id，会有相关的接口用于获取详细信息
     */
    @SerializedName("messageId")
    var messageId: String? = "",

    /**
     * 消息的状态，用于判断当前消息是已读还是未读
     */
    @SerializedName("status")
    var status: Int? = 0,

    /**
     * 消息模块名，此处为头消息头
     */
    @SerializedName("moduleTitle")
    var moduleTitle: String? = "",
    /**
     * 消息样式， 0 :默认显示 1:图片  等等扩展
     * @see MessageStyle
     */

    @SerializedName("style")
    var style: Int? = -1,

    /**
     * 时间戳
     */
    @SerializedName("createTime")
    var createTime: Long? = 0,

    /**
     * 消息标题
     */
    @SerializedName("title")
    var title: String? = "",
    /**
     * 如果是定制消息，此属性就是数据源
     */
    @SerializedName("img")
    var imgDrawable: Int? = 0,
    /**
     * 区分是否定制消息
     */
    @SerializedName("isCustomizeData")
    var isCustomizeData : Boolean = false
) : Parcelable {
    /**
     * Gives names to the raw style integers. Compare the style field against value, because style
     * is a plain Int.
     */
    enum class MessageStyle(val value: Int) {
        DEFAULT(0),
        IMAGE_TEXT(1),
        //可以扩展更多其他的样式

    }
}
