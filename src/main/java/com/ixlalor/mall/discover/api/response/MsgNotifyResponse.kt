/*
 * Carries the server's flag for whether new messages exist, read from JSON key haveNewMsg, and
 * parcelable for passing between components.
 */
package com.ixlalor.mall.discover.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgNotifyResponse(
    //@param: haveNewMsg - 是否有新的消息
    @SerializedName("haveNewMsg") val haveNewMsg: Boolean? = false,
) : Parcelable
