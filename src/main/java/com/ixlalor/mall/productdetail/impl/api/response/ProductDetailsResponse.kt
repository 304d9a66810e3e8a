/*
 * Holds a product detail reply that Gson fills from JSON and Android can pass as a Parcelable.
 * Prices stay untyped, keyed by SKU name, and the two helpers read one SKU's price entry.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDetailsResponse(

    @SerializedName("operationTimestamp")
    val operationTimestamp: Long? = 0,

    @SerializedName("products")
    val products: List<ProductDetailVO>? = listOf(),

    @SerializedName("prices")
    val prices: Map<String, @kotlinx.android.parcel.RawValue Any>? = null,

    @SerializedName("activities")
    val activities: Map<String, List<SkuActivityDetailVO>>? = null,

    @SerializedName("gifts")
    val gifts: Map<String, GiftInfoModel>? = null,

    @SerializedName("memberLevelInfo")
    val memberLevelInfo: MemberLevel? = null,
) : Parcelable {

    fun getPriceEntry(skuName: String?): LinkedTreeMap<*, *>? {
        // Gson stores a JSON object read into an Any slot as a LinkedTreeMap. A missing SKU or
        // null prices gives null.
        return this.prices?.get(skuName) as LinkedTreeMap<*, *>?
    }

    fun getProductPrice(skuName: String?): ProductPriceVO? {
        val gson = Gson()
        // Turns the raw entry back into JSON and parses it again, so the untyped map becomes a
        // typed ProductPriceVO.
        val json = gson.toJson(this.prices?.get(skuName))
        return Gson().fromJson(json, ProductPriceVO::class.java)
    }
}
