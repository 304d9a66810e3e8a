/*
 * Formats, rounds and labels product prices for the product detail page based on the current store
 * view code, and picks a member price for a SKU. formatPrice first calls loadPriceConfig, which
 * may replace the two shared region lists with lists from ConfigManagerDataHelper. Those lists
 * then decide where the currency goes and whether a space is added. computeDiscountLabel writes
 * its show flag into the passed entity as well as returning text, and buildUserSku matches the
 * user level string against member settlement entries.
 */
package com.ixlalor.mall.productdetail.utils

import com.ixlalor.mall.productdetail.helper.GroupOfferDataHelper
import com.ixlalor.mall.productdetail.impl.api.response.PromoMsgVO
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity
import com.ixlalor.mall.productdetail.impl.component.sku.Sku
import com.ixlalor.mall.productdetail.impl.component.sku.UserSku
import com.ixlalor.servicehelper.AppServiceHelper
import com.ixlalor.store.dispatcher.Dispatcher
import com.ixlalor.store.global.ConfigManagerDataHelper
import java.text.DecimalFormat
import kotlin.math.ceil
import kotlin.math.floor

object PriceUtil {

    /**
     * Set on the first loadPriceConfig call, before the config is read, so the region lists are
     * replaced at most once.
     */
    private var configLoaded = false

    //默认值，以后台返回值为准
    private val allowedRegions = mutableListOf(
        "us",
        "us_es",
        "ca_en",
        "mx",
        "cl",
        "be_nl",
        "ie",
        "mt",
        "nl",
        "uk",
        "cn",
        "hk",
        "hk_en",
        "in",
        "sg",
        "my",
        "au"
    )

    //默认值，以后台返回值为准
    private val specialRegions = mutableListOf(
        "be_nl",
        "se"
    )

    /**
     * True when the store view code is in specialRegions; those regions get a space between
     * currency and amount in formatPrice.
     */
    private fun isSpecialRegion(): Boolean {
        return specialRegions.contains(AppServiceHelper.getStoreViewCode())
    }

    /**
     * Regions outside allowedRegions put the currency after the amount in formatPrice.
     */
    private fun isOutsideAllowedRegions(): Boolean {
        return !allowedRegions.contains(AppServiceHelper.getStoreViewCode())
    }

    private fun loadPriceConfig() {
        if (configLoaded) {
            return
        }
        configLoaded = true
        // A null price map, or a null or empty list in it, leaves the matching default list in
        // place.
        ConfigManagerDataHelper.getPriceMap()?.let {
            it.priceInBehindList?.takeIf { list -> list.isNotEmpty() }?.apply {
                allowedRegions.apply {
                    clear()
                    addAll(it.priceInBehindList!!)
                }
            }
            it.priceSpaceList?.takeIf { list -> list.isNotEmpty() }?.apply {
                specialRegions.apply {
                    clear()
                    addAll(it.priceSpaceList!!)
                }
            }
        }
    }

    /**
     * Always rounds up: for se, dk and in to a whole unit (12.01 becomes 13.0), elsewhere to two
     * decimals (12.341 gives ceil(1234.1) = 1235, so 12.35).
     */
    fun roundPrice(price: Double): Double {
        val roundPrice =
            if (AppServiceHelper.getStoreViewCode() == "se"
                || AppServiceHelper.getStoreViewCode() == "dk"
                || AppServiceHelper.getStoreViewCode() == "in"
            ) {
                ceil(price)
            } else {
                ceil(price * 100) / 100
            }
        return roundPrice
    }

    fun formatPrice(price: String?, currency: String?): String {
        if (price.isNullOrEmpty()) {
            return ""
        }
        loadPriceConfig()
        var mPrice = ""
        try {
            // When appType is 0 the decimals are dropped: ",##0" groups thousands, so "1234.56"
            // becomes "1,235", while ",##0.00" gives "1,234.56".
            val isInternational = Dispatcher.getDispatcher().appType == 0
            val decimalFormat =
                if (isInternational) DecimalFormat(",##0") else DecimalFormat(",##0.00")
            val usd = decimalFormat.format(price.toDouble())
            // Outside the allowed regions the two parts swap and a space is added, so "1,234.56"
            // with "kr" gives "1,234.56 kr"; in us with "$" the result is "$1,234.56", and be_nl,
            // being in both lists, gets currency, space, amount.
            val finalCurrency = if (isOutsideAllowedRegions()) usd else currency
            val finalUsd = if (isOutsideAllowedRegions()) currency else usd
            mPrice = StringBuilder().apply {
                append(finalCurrency)
                if (isOutsideAllowedRegions() || isSpecialRegion()) {
                    append(" ")
                }
                append(finalUsd)
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mPrice
    }

    fun computeDiscountLabel(
        price: Float,
        oldPrice: Float,
        productPriceComponentEntity: ProductPriceComponentEntity
    ): String {
        // A zero or negative old price would divide by zero or give a meaningless ratio, so the
        // label is hidden.
        if (oldPrice <= 0) {
            productPriceComponentEntity.isShowOff = false;
            return ""
        }
        // Floors the percentage saved: price 79 with old price 100 gives 21, and 79.9 gives
        // floor(20.1) = 20.
        val off = floor((oldPrice - price) * 100 / oldPrice).toInt()
        var offText = ""
        // 0 (no saving), negatives (price above old price) and 100 (price 0) all hide the label;
        // only 1 to 99 shows text such as "21% OFF", using the localized OFF word or nothing when
        // no local strings exist.
        if (off in 1..99) {
            productPriceComponentEntity.isShowOff = true
            offText = "$off% ${AppServiceHelper.getLocalString()?.OFF ?: ""}"
        } else {
            productPriceComponentEntity.isShowOff = false;
        }
        return offText
    }

    fun hasSpecialPromo(promoMsg: List<PromoMsgVO>?): Boolean {
        promoMsg?.forEach { promoMsgVO ->
            promoMsgVO.settleChannels?.forEach {
                // Returns on the first settle channel equal to 2 in any promotion; a null list or
                // null channels count as no match.
                if (it.toInt() == 2) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 若促销信息的用户组中包含当前用户组，返回该用户组对应的优惠文案
     */
    fun getGroupOffer(promoMsg: List<PromoMsgVO>?, userGroupName: String): String {
        // The first promotion whose user group names contain the name decides the result; the text
        // comes from GroupOfferDataHelper by group name, not from the promotion.
        if (userGroupName.isBlank()) {
            return ""
        }
        promoMsg?.forEach { promoMsgVO ->
            promoMsgVO.userGroupNames?.forEach {
                if (it == userGroupName) {
                    return GroupOfferDataHelper.getOffersLogoText(userGroupName)
                }
            }
        }
        return ""
    }

    fun buildUserSku(sku: Sku): UserSku {
        val userSku = UserSku()
        userSku.originalPrice = sku.productPriceVO?.originalPrice
        userSku.nowPrice = sku.productPriceVO?.salePrice
        // Without a user level the SKU keeps the plain original and sale prices, with no tier,
        // level or name.
        if (sku.productPriceVO?.userLevel.isNullOrBlank()) {
            return userSku
        }
        // A user level such as "RCC_3" splits into tier "RCC" and level "3"; a value without "_"
        // leaves level null, so no entry can match.
        val userLevels = sku.productPriceVO?.userLevel?.split("_")
        val tier = userLevels?.getOrNull(0)
        val level = userLevels?.getOrNull(1)
        userSku.nowPrice = sku.productPriceVO?.salePrice
        // RCC matches entries with member tier "2" and EC matches those with tier "1", each at the
        // same level. The loop does not stop at a match, so the last matching entry sets the
        // price; with no match the sale price stays.
        sku.productPriceVO?.memberSettleInfo?.forEach {
            if (tier == "RCC") {
                if (it.memberLevel?.tier == "2" && it.memberLevel?.level.toString() == level) {
                    userSku.nowPrice = it.nowPrice
                    userSku.level = level
                    userSku.tier = tier
                    userSku.name = it.memberLevel?.name
                }
            } else if (tier == "EC") {
                if (it.memberLevel?.tier == "1" && it.memberLevel?.level.toString() == level) {
                    userSku.nowPrice = it.nowPrice
                    userSku.tier = tier
                    userSku.level = level
                    userSku.name = it.memberLevel?.name
                }
            }
        }
        return userSku
    }

}
