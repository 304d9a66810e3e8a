/*
 * Supplies the trade-in labels, link text and description for the product detail screen, choosing
 * each localized string by region through AppServiceHelper. The two observable labels are set once
 * in init, so they keep the region checked at construction, while the other getters read the
 * localized strings again on every call. Every getter except the description can return null when
 * no localized strings are present.
 */
package com.ixlalor.mall.productdetail.impl.viewmodel

import androidx.databinding.ObservableField
import com.heytap.store.platform.mvvm.BaseViewModel
import com.ixlalor.servicehelper.AppServiceHelper

class TradeInVModel : BaseViewModel() {
    private val tradeInNowText = ObservableField<String>()
    private val buyWithExchangeText = ObservableField<String>()

    fun getTradeInNowText(): ObservableField<String> {
        return tradeInNowText
    }

    fun getBuyWithExchangeText(): ObservableField<String> {
        return buyWithExchangeText
    }

    fun getTradeInMyText(): String? {
        // India uses the exchange wording for this label; all other regions use the plain one.
        return if (AppServiceHelper.isInIndia()) {
            AppServiceHelper.getLocalString()?.tradInExchangeMy
        } else {
            AppServiceHelper.getLocalString()?.tradInMy
        }
    }

    fun getTradeInLinkUrl(): String? {
        // North America is checked before Europe, and there the value returned is the
        // notFindDevice string.
        return if (AppServiceHelper.isNa()) {
            AppServiceHelper.getLocalString()?.notFindDevice
        } else if (AppServiceHelper.isEurope()) {
            AppServiceHelper.getLocalString()?.tradInLink
        } else {
            AppServiceHelper.getLocalString()?.tradInExchangeLink
        }
    }

    fun getTradeInExchangeDescribe(): String {
        // Falls back to an empty string so callers always get a non-null value.
        return AppServiceHelper.getLocalString()?.tradInExchangeDescribe ?: ""
    }

    init {
        if (AppServiceHelper.isInIndia()) {
            tradeInNowText.set(AppServiceHelper.getLocalString()?.tradInNow)
            buyWithExchangeText.set(AppServiceHelper.getLocalString()?.tradInBuyWithExchange)
        } else if (AppServiceHelper.isNa()) {
            tradeInNowText.set(AppServiceHelper.getLocalString()?.tradeInNowNa)
            buyWithExchangeText.set(AppServiceHelper.getLocalString()?.tradeInNaEveryone)
        } else {
            tradeInNowText.set(AppServiceHelper.getLocalString()?.tradeInNowNa)
            buyWithExchangeText.set(AppServiceHelper.getLocalString()?.buyWithExchangeNa)
        }
    }
}
