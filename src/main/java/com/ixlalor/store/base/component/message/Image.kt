/*
 * Holds one image entry that can be sent as a Parcelable, with Gson keys that match the property
 * names, and every field is nullable with an empty or zero default. NotificationItemView reads its
 * count and scene type, and PromotionItemView reads its URL.
 */
package com.ixlalor.store.base.component.message

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("imageUrl")
    private var imageUrl: String? = "",
    @SerializedName("imageType")
    private var imageType: Int? = 0,
    @SerializedName("count")
    private var count: Int? = 0,
    @SerializedName("sceneType")
    private var sceneType: Int? = 0
) : Parcelable {
    fun getImageUrl(): String? {
        return this.imageUrl
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }

    fun getCount(): Int? {
        return this.count
    }

    fun setCount(count: Int?) {
        this.count = count
    }

    fun setImageType(imageType: Int?) {
        this.imageType = imageType
    }

    fun getSceneType(): Int? {
        return this.sceneType
    }

    fun setSceneType(sceneType: Int?) {
        this.sceneType = sceneType
    }
}
