/*
 * Holds one rendering module read from JSON by Gson. It combines titles, colours, media, benefit
 * and event lists, an action and trade-in pricing text in one parcelable record that can be passed
 * between Android components. contentType is its only var, so it is the one field that can be
 * changed after parsing. The nested enums list module kinds and trade-in kinds.
 */
package com.ixlalor.store.account.data.repo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * @description 基础的渲染模块数据
 */
@Parcelize
data class BaseModule(
        @SerializedName("action")
        val action: ActionResponse?,
        @SerializedName("banner")
        val banner: Media?,
        @SerializedName("commonEventList")
        val commonEventList: List<CommonEvent>?,
        @SerializedName("desc")
        val desc: String,
        @SerializedName("memberBenefitsContents")
        val memberBenefitsContents: List<MemberBenefitsContent>?,
        @SerializedName("id")
        val id: String,
        @SerializedName("mainTitle")
        val mainTitle: String,
        @SerializedName("descColor")
        val descColor: String,
        @SerializedName("moduleId")
        val moduleId: String,
        @SerializedName("moduleKey")
        val moduleKey: String,
        @SerializedName("publishTime")
        val publishTime: Long,
        @SerializedName("subTitle")
        val subTitle: String,
        @SerializedName("textColor")
        val textColor: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("skuBonus")
        val skuBonus: String?,
        @SerializedName("isSupport")
        val isSupport: Boolean?,
        @SerializedName("contentType")
        var contentType: Int,
        @SerializedName("backgroundImg")
        val backgroundImg: MediaEntity?,
        @SerializedName("deviceName")
        val deviceName: String?,
        @SerializedName("newDeviceMedia")
        val newDeviceMedia: MediaEntity?,
        @SerializedName("newDeviceDesc")
        val newDeviceDesc: String?,
        @SerializedName("skuBonusText")
        val skuBonusText: String?,
        @SerializedName("oneStepPriceText")
        val oneStepPriceText: String?,
        @SerializedName("eurAmount")
        val eurAmount: String?
) : Parcelable {
    // Module kinds as plain constants without values. Their ordinals follow declaration order, so
    // inserting a constant in the middle shifts the ordinal of each later one.
    enum class ModuleType {
        MEMBER_BENEFITS_MODULE,
        POINTS_MALL_MODULE,
        MY_BENEFITS_MODULE,
        ACCOUNT_MENU_MODULE,
        TRADE_IN_MODULE,
        TRADE_IN_AUTO_PRICE,
        TRADE_IN_NOTICE,
    }

    // Each trade-in kind carries an int, with NOTICE at 1 and AUTO_PRICE at 2. value is a var on a
    // singleton constant, so assigning it changes the number that every user of that constant
    // sees.
    enum class TradeInType(var value: Int) {
        NOTICE(1),
        AUTO_PRICE(2),
    }
}
