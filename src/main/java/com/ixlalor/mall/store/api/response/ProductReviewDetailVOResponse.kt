/*
 * Holds one product review that Gson fills from JSON keys named by each @SerializedName, and that
 * @Parcelize lets Android components pass as a Parcelable.
 */
package com.ixlalor.mall.store.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Text fields are nullable, so an absent value stays null; star and createTime are non-null Ints
 * and Longs.
 */
@Parcelize
data class ProductReviewDetailVOResponse(
    @SerializedName("spuCode")val spuCode: String?,
    @SerializedName("title")  val title: String?,
    @SerializedName("star")     val star: Int,
    @SerializedName("content")    val content: String?,
    @SerializedName("productName")   val productName: String?,
    @SerializedName("image")   val image: String?,
    @SerializedName("createTime")    val createTime: Long,
    @SerializedName("userName")    val userName: String?,
    @SerializedName("userAvatar") val userAvatar: String?,
    @SerializedName("productUrl")   val productUrl: String?
):Parcelable
