/*
 * Models a time-limited promotion module from JSON: its activity code, titles, start and end
 * times, background and type, and its goods either as product sales or as SKU sales lists. It is
 * not Parcelable, so it is passed as an object and not through a Bundle.
 */
package com.ixlalor.mall.store.api.response

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse

/**
 * action is filled from the JSON key mallModuleAction. Gson sets fields by reflection, so
 * activityCode, mainTitle and subTitle can still hold null despite their non-null types.
 */
data class LimitTimePromoResponse(

    @SerializedName("mallModuleAction")
    var action: ActionResponse?,

    @SerializedName("activityCode")
    var activityCode: String,

    @SerializedName("activityEndTime")
    var activityEndTime: Long,

    @SerializedName("activityStartTime")
    var activityStartTime: Long,

    @SerializedName("id")
    var id: String?,

    @SerializedName("mainTitle")
    var mainTitle: String,

    @SerializedName("moduleId")
    var moduleId: String?,

    @SerializedName("publishTime")
    var publishTime: Long?,

    @SerializedName("storeProductSalesList")
    var storeProductSalesList: List<StoreProductSaleResponse>?,

    @SerializedName("subTitle")
    var subTitle: String,

    @SerializedName("backgroundImageUrl")
    var backgroundImageUrl: String?,

    @SerializedName("activityType")
    var activityType: Int?,

    // 和其它的商品形式，不一样
    @SerializedName("storeSkuSalesList")
    var storeSkuSalesList: List<StoreSkuSalesResponse>?

) {
    /**
     * Replaces the generated toString and labels action as actionDTO and storeProductSalesList as
     * storeProductSalesDTOList; all other labels match the property names.
     */
    override fun toString(): String {
        return "LimitTimePromoResponse(" +
                "actionDTO=$action, " +
                "activityCode=$activityCode, " +
                "activityEndTime=$activityEndTime, " +
                "activityStartTime=$activityStartTime, " +
                "id=$id, " +
                "mainTitle=$mainTitle, " +
                "moduleId=$moduleId, " +
                "publishTime=$publishTime, " +
                "storeProductSalesDTOList=$storeProductSalesList, " +
                "subTitle=$subTitle, " +
                "backgroundImageUrl=$backgroundImageUrl, " +
                "activityType=$activityType, " +
                "storeSkuSalesList=$storeSkuSalesList)"
    }
}
