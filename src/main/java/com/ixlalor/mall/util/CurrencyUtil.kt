/*
 * Returns the currency code for a store view code, or DE's EUR when the code is null or unknown.
 */
package com.ixlalor.mall.util

object CurrencyUtil {
    fun getCurrencyByStoreViewCode(storeViewCode: String?): String {
        val currencyAndCurrencySymbol = CurrencyAndCurrencySymbol.entries.find { it.storeViewCode == storeViewCode }
        return currencyAndCurrencySymbol?.currency ?: CurrencyAndCurrencySymbol.DE.currency
    }
}
