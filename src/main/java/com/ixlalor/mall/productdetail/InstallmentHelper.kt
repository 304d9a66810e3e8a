/*
 * Builds the installment line shown for a product price. buildInstallmentText fills the [month]
 * and [monthly_payment] placeholders of a configured template after a per-store minimum price
 * check. It uses either a plain split or an amortized payment based on calcMonthlyRate.
 * formatMonthlyPayment rounds the monthly amount up to whole units or to cents depending on the
 * store, and PriceUtil adds the currency symbol.
 */
package com.ixlalor.mall.productdetail

import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.ixlalor.mall.productdetail.enum_.InstallmentFormula
import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.utils.PriceUtil
import com.ixlalor.mall.util.NumberConvertUtil
import com.ixlalor.servicehelper.AppServiceHelper
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.round

object InstallmentHelper {
    private val supportedCountries = mutableListOf("us", "at", "uk", "be_fr", "be_nl", "fi", "fr", "de", "it", "nl", "pt", "es", "bg", "hr", "cy_gr","cy_tr", "cz", "ee", "gr", "hu", "ie", "lv", "lt", "lu_de", "lu_fr", "mt", "pl", "ro", "sk", "si", "ca_en", "ca_fr", "kz", "ua", "rs")

    /**
     * 根据国家检查最小付款金额。
     */
    private fun getMinPriceCheckMessage(price: Float): String {
        // Returns the store's warning text when the price is below its limit, otherwise an empty
        // string; a missing resource also gives empty. Example: in store us, 99 returns the
        // warning and 100 returns empty.
        fun checkMinPrice(limit: Float, resourceId: Int) =
            if (price < limit) ResourcesHelper.getAppString(resourceId) ?: "" else ""

        // Stores not listed have no minimum, so the caller goes on to build the payment text.
        return when (AppServiceHelper.getStoreViewCode()) {
            "us" -> checkMinPrice(100.0f, R.string.str_us_check_min_price)
            "uk" -> checkMinPrice(35.0f, R.string.str_uk_check_min_price)
            "fr" -> checkMinPrice(35.0f, R.string.str_fr_check_min_price)
            "it" -> checkMinPrice(35.0f, R.string.str_it_check_min_price)
            "de" -> checkMinPrice(35.0f, R.string.str_de_check_min_price)
            "at" -> checkMinPrice(35.0f, R.string.str_at_check_min_price)
            "es" -> checkMinPrice(35.0f, R.string.str_es_check_min_price)
            "nl" -> checkMinPrice(35.0f, R.string.str_nl_check_min_price)
            "fi" -> checkMinPrice(35.0f, R.string.str_fi_check_min_price)
            "be_nl" -> checkMinPrice(35.0f, R.string.str_be_nl_check_min_price)
            "be_fr" -> checkMinPrice(35.0f, R.string.str_be_fr_check_min_price)
            "se" -> checkMinPrice(4000.0f, R.string.str_se_check_min_price)
            "dk" -> checkMinPrice(4000.0f, R.string.str_dk_check_min_price)
            "ie" -> checkMinPrice(35.0f, R.string.str_ie_check_min_price)
            else -> ""
        }
    }

    private fun buildPaymentText(message:String,price:Float,installments: Int, currencySymbol: String): String {
        // Plain split with no interest: 299 over 3 gives 99.666…, which formatMonthlyPayment
        // rounds up to 99.67.
        val monthlyPayment = price / installments
        val formattedPayment = PriceUtil.formatPrice(formatMonthlyPayment(monthlyPayment), currencySymbol)
        return message
            .replace("[month]", installments.toString(), ignoreCase = true)
            .replace("[monthly_payment]", "$formattedPayment", ignoreCase = true)

    }

    /**
     * 格式化月度支付。
     */
    private fun formatMonthlyPayment(price: Float): String {
        return when (AppServiceHelper.getStoreViewCode()) {
            "in","dk","se" -> {
                // Rounds up to a whole unit, so 99.67 becomes "100".
                ceil(price).toInt().toString()
            }
            else -> {
                // Rounds up to the cent: 99.6667 gives ceil(9966.67) = 9967, which is 99.67; the
                // second rounding only trims float error.
                val number: Float = (ceil(price.times(100)).div(100));
                val scaledNumber = round(number * 100) / 100
                scaledNumber.toString()
            }
        }
    }

    /**
     * 构建分期付款文本。
     */
    fun buildInstallmentText(configInstallmentStr: String, formula: String, currentPrice: Float, month: Int, rate: String, currencySymbol: String): String {
        // A template missing either placeholder is returned as is, before any price check.
        if (!configInstallmentStr.contains("[monthly_payment]") || !configInstallmentStr.contains("[month]")) {
            return configInstallmentStr
        }
        val minMessage = getMinPriceCheckMessage(currentPrice)
        // A below-minimum warning replaces the installment text entirely.
        if (minMessage.isNotEmpty()) {
            return minMessage
        }
        if (month <= 0) {
            return ""
        }
        // The formula is matched case-insensitively; an unknown formula yields an empty string.
        val paymentStr = when (formula.lowercase(Locale.ROOT)) {
            InstallmentFormula.PMT.value -> {
                if (rate.isEmpty()){
                    buildPaymentText(configInstallmentStr, currentPrice, month, currencySymbol)
                }else{
                    val monthlyInterestRate = calcMonthlyRate(rate)
                    // Amortized payment P·r·(1+r)^n / ((1+r)^n − 1), written with both signs
                    // flipped. Example: price 1000, rate "12", n 12 gives r 0.01 and (1.01)^12 ≈
                    // 1.1268, so 1000·0.01·1.1268 / 0.1268 ≈ 88.85.
                    val payment = (currentPrice * -monthlyInterestRate * ((1 + monthlyInterestRate).pow(month))) / (1 - (1 + monthlyInterestRate).pow(month))
                    // With a zero rate the denominator is 0, so the computed value is dropped and
                    // an empty string is returned.
                    if (1 - (1 + monthlyInterestRate).pow(month) == 0f)
                        return ""
                    PriceUtil.formatPrice(formatMonthlyPayment(payment), currencySymbol).let {
                        configInstallmentStr
                            .replace("[month]", month.toString(), ignoreCase = true)
                            .replace("[monthly_payment]", it, ignoreCase = true)
                    }
                }
            }
            InstallmentFormula.ZERO_INTEREST.value -> buildPaymentText(configInstallmentStr, currentPrice, month, currencySymbol)
            else -> ""
        }
        return paymentStr
    }

    /**
     * 计算每月利率。
     */
    fun calcMonthlyRate(rate: String):Float {
        // Converts an annual percent to a monthly fraction: "12" gives 12 / 12 / 100 = 0.01.
        val monthlyInterestRate = NumberConvertUtil.toFloatOrZero(rate).div(12).div(100)
        // The monthly fraction is returned unrounded, so rates such as 5 or 10 percent keep their value.
        return monthlyInterestRate
    }
}
