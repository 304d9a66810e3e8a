/*
 * Describes one media item by type, URL, width, height and video cover URL, all strings, read by
 * Gson and Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only mediaUrl is public; the other fields cannot be read from outside the class.
 */
@Parcelize
data class MediaEntity(

    @SerializedName("mediaType")
    private val mediaType: String?,

    @SerializedName("mediaUrl")
    val mediaUrl: String?,

    @SerializedName("mediaWidth")
    private val mediaWidth: String?,

    @SerializedName("mediaHeight")
    private val mediaHeight: String?,

    @SerializedName("videoCoverImageUrl")
    private val videoCoverImageUrl: String?
) : Parcelable
