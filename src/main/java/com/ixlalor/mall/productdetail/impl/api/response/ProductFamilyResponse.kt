/*
 * Describes one member of a product family as Gson reads it from JSON, and is Parcelable so it can
 * be passed in an Android Bundle or Intent.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Kotlin also gives the class a no-argument constructor.
 */
@Parcelize
data class ProductFamilyResponse(

    @SerializedName("capacity")
    val capacity: String? = "",

    @SerializedName("price")
    val price: Int? = 0,

    @SerializedName("productMaxPriceString")
    val productMaxPriceString: String? = "",

    @SerializedName("productId")
    val productId: String? = "",

    @SerializedName("productName")
    val productName: String? = "",

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("skuBonus")
    val skuBonus: Int? = 0,

    ) : Parcelable
