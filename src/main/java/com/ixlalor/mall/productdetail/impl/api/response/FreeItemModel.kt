/*
 * Describes one free gift SKU read from JSON by Gson, with its count, stock and sale status,
 * remaining gift quantity, price and fixed-gift flag. It is Parcelable for passing between Android
 * components.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys absent from
 * the JSON then keep these defaults instead of staying unset.
 */
@Parcelize
data class FreeItemModel(
    /** 商品SKU编码 */
    @SerializedName("skuCode")
    var skuCode: String? = null,
    /** 个数 */
    @SerializedName("skuCount")
    var skuCount: Int? = 0,
    /** 库存状态 */
    @SerializedName("stockStatus")
    var stockStatus: Int? = 0,
    /** sku图片 */
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    /** sku名称 */
    @SerializedName("skuName")
    var skuName: String? = null,
    /** sku的url片段 */
    @SerializedName("urlPath")
    var urlPath: String? = null,
    /** 礼品领取剩余数量 */
    @SerializedName("giftRemain")
    var giftRemain: Int? = 0,
    /** 礼品价格 */
    @SerializedName("originPrice")
    var originPrice: String? = null,
    @SerializedName("skuSaleStatus")
    var skuSaleStatus: Int? = 0,
    /** 固定赠品标识 */
    @SerializedName("fixedGiftsFlag")
    var fixedGiftsFlag: Int? = 0

) : Parcelable
