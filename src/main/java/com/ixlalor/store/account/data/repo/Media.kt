/*
 * Parcelable media descriptor read by Gson, with a URL, width and height kept as strings, and a
 * video cover image URL. Every field is nullable, so absent keys stay null.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    @SerializedName("mediaUrl")
    val mediaUrl: String?,
    @SerializedName("mediaWidth")
    private val mediaWidth: String?,
    @SerializedName("mediaHeight")
    private val mediaHeight: String?,
    @SerializedName("videoCoverImageUrl")
    private val videoCoverImageUrl: String?
) :
    Parcelable
