/*
 * Holds one product review parsed from JSON by Gson, with each property bound to the key named in
 * its SerializedName. Renaming a property leaves parsing intact, but changing a key string breaks
 * it. Parcelize generates the Parcelable code, so a parsed review can go into a Bundle or Intent
 * and be rebuilt on the other side.
 */
package com.ixlalor.mall.productdetail.impl.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and an absent JSON
 * key keeps its default. An explicit JSON null still gives null, so callers must handle null.
 */
@Parcelize
data class ReviewDetailFrontModel (
    @SerializedName("reviewId") val reviewId : String? = null,// 评论id
    @SerializedName("reviewStatus") val reviewStatus : Int?= 0, // 评论状态
    @SerializedName("reviewType") val reviewType : Int?= 0, // 评论类型
    @SerializedName("user") val user : UserFrontModel?= null, // 用户信息
    @SerializedName("storeId") val storeId : String?= null, // 店铺id
    @SerializedName("orderNo") val orderNo : String?= null, // 订单id
    @SerializedName("skuName") val skuName : String?= null, // 购买商品
    @SerializedName("skuCode") val skuCode : String?= null, // sku_id
    @SerializedName("skuCount") val skuCount : Int?= 0, // 商品数量
    @SerializedName("currency") val currency : String?= null, // 币种
    @SerializedName("price") val price : String?= null, // 商品单价
    @SerializedName("itemId") val itemId : String?= null, // 商品编号
    @SerializedName("anonymousType") val anonymousType : Int?= 0, // 是否匿名评论
    @SerializedName("productCode") val productCode : String?= null, // 商品id
    @SerializedName("title") val title : String?= null, // 评论标题
    @SerializedName("star") val star : Int?= 0, // 评论星级
    @SerializedName("content") val content : String?= null, // 用户评论内容
    @SerializedName("sticked") val sticked : Boolean?= false, // 置顶标志位
    @SerializedName("images") val images : List<String>?= emptyList(), // 评论图片
    @SerializedName("createTime") val createTime : Long?= 0, // 创建时间
    @SerializedName("channel") val channel : String?= null, // 渠道
) : Parcelable
