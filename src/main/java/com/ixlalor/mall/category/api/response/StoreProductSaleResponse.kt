package com.ixlalor.mall.category.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * One product of a category page or module as the server sends it (product lists, recommended
 * products, trade-in products, favourite products).
 */
@Parcelize
data class StoreProductSaleResponse(
    @SerializedName("action")
    var action: ActionResponse? = null,
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("shortDesc")
    var shortDesc: String? = null,
    @SerializedName("slogan")
    var slogan: String? = null,
    @SerializedName("originPrice")
    var originPrice: String? = null,
    @SerializedName("marketPrice")
    var marketPrice: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("priceDisplay")
    var priceDisplay: String? = null,
    @SerializedName("priceLabel")
    var priceLabel: String? = null,
    @SerializedName("salePriceSymbol")
    var salePriceSymbol: String? = null,
    @SerializedName("currencySymbol")
    var currencySymbol: String? = null,
    @SerializedName("discountRange")
    var discountRange: Boolean = false,
    @SerializedName("discountRate")
    var discountRate: Int = 0,
    @SerializedName("discountRateTag")
    var discountRateTag: String? = null,
    @SerializedName("hasGift")
    var hasGift: Boolean = false,
    @SerializedName("hasStock")
    var hasStock: Boolean = false,
    @SerializedName("saleStatus")
    var saleStatus: Int = -1,
    @SerializedName("newProduct")
    var newProduct: Boolean = false,
    @SerializedName("coverUrl")
    var coverUrl: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("productDetailUrl")
    var productDetailUrl: String? = null,
    @SerializedName("canUseRedCoins")
    var canUseRedCoins: Boolean = false,
    @SerializedName("finalPrice")
    var finalPrice: Float = 0f,
    @SerializedName("finalPoints")
    var finalPoints: Int = 0,
    @SerializedName("pointsDeductionPriceText")
    var pointsDeductionPriceText: String? = null
) : Parcelable
