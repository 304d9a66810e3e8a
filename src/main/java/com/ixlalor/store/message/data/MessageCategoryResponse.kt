/*
 * Parcelable summary of one message category as Gson parses it: id, logo, name, a new-message
 * flag, and the latest MessageResponse, which stays null when the JSON has none.
 */
package com.ixlalor.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageCategoryResponse(
    @SerializedName("categoryId")
    var categoryId: Int? = 0,
    @SerializedName("categoryLogo")
    var categoryLogo: String? = "",
    @SerializedName("categoryName")
    var categoryName: String? = "",
    @SerializedName("hasNewMessage")
    var hasNewMessage: Boolean = false,
    @SerializedName("lastMessage")
    var lastMessage: MessageResponse? = null
) : Parcelable
