/*
 * Parcelable push payload that Gson fills from the message's JSON by the serialized key names;
 * title and content are mutable so the receiver can fill in blanks.
 */
package com.ixlalor.mall.push

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PushEntity(

    @SerializedName(value = "action")
    val action: String?,

    @SerializedName(value = "category")
    private val category: String?,

    @SerializedName(value = "content")
    var content: String?,

    @SerializedName(value = "title")
    var title: String?,

    @SerializedName(value = "image")
    private val image: String?,
) : Parcelable
