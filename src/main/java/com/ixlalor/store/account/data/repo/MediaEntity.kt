/*
 * Has the same JSON keys and fields as Media but is a separate type, so a MediaEntity never equals
 * a Media and one cannot stand in for the other.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaEntity(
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
