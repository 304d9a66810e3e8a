/*
 * Builds localized benefit descriptions and icon resources for benefit detail rows.
 * getBenefitDescription picks one of six localized templates by order status and skuFlag. It fills
 * the template with the equity name and SKU text, plus formatted start and end dates for flag 1.
 * joinAppointSkus supplies that SKU text from appointed SKU names. getBenefitIconRes maps a
 * trigger name to a drawable, choosing region-specific art for cash coupons.
 */
package com.ixlalor.mall.productdetail.utils

import com.ixlalor.mall.productdetail.impl.R
import com.ixlalor.mall.productdetail.impl.api.response.AppointSkuDetailsResponse
import com.ixlalor.mall.productdetail.impl.api.response.BenefitSkuDetailResponse
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitOrderStatus
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsTriggerName
import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.ConditionStatus
import com.ixlalor.mall.util.DateToolUtil
import com.ixlalor.servicehelper.AppServiceHelper
import java.util.Locale

object BenefitsDetailsUtil {
    /**
     * Returns the spuName values of appointSkuDetails joined by commas, so names "A" and "B" yield
     * "A,B". A non-empty list replaces the passed text entirely. A null or empty list returns the
     * passed text unchanged.
     */
    private fun joinAppointSkus(response: BenefitSkuDetailResponse, description: String): String {
        var description = description
        val appointSkuDetails: List<AppointSkuDetailsResponse>? = response.appointSkuDetails
        if (appointSkuDetails == null || appointSkuDetails.isEmpty()) {
            return description
        } else {
            val stringBuilder = StringBuilder()
            for (i in appointSkuDetails.indices) {
                val appointSkuDetail = appointSkuDetails[i]
                stringBuilder.append(appointSkuDetail.spuName)
                if (i != appointSkuDetails.size - 1) {
                    stringBuilder.append(",")
                }
            }

            description = stringBuilder.toString()
        }
        return description
    }

    /**
     * Returns the text from the first matching template. Combinations with no branch, such as
     * PAYMENT_COMPLETED with skuFlag 1 or any skuFlag other than 0 or 1, return an empty string.
     */
    fun getBenefitDescription(
        benefitDetailResponse: BenefitSkuDetailResponse,
        skuInfo: String?
    ): String {
        var skuInfo = skuInfo
        var description = ""
        if (benefitDetailResponse.skuFlag == 1) {
            // Only flag 1 rewrites skuInfo. A null value becomes empty so it can serve as the
            // fallback when there are no appointed SKUs.
            skuInfo = if (skuInfo != null) skuInfo else ""
            skuInfo = joinAppointSkus(benefitDetailResponse, skuInfo)
        }

        val equityName = benefitDetailResponse.equityName
        // This check must stay ahead of the general PAYMENT_COMPLETED check below; otherwise
        // shared-condition orders would get the second template instead of the first.
        if (benefitDetailResponse.orderStatus == BenefitOrderStatus.PAYMENT_COMPLETED.value && benefitDetailResponse.condition == ConditionStatus.SHARE.value) {
            if (benefitDetailResponse.skuFlag == 0) {
                val benefit = AppServiceHelper.getLocalString()?.benefitsStringOne
                // If the localized strings or this entry are missing, orEmpty gives an empty
                // format and the description comes out empty.
                description = String.format(
                    Locale.ENGLISH,
                    benefit.orEmpty(),
                    equityName
                )

                return description
            }
        }

        if (benefitDetailResponse.orderStatus == BenefitOrderStatus.PAYMENT_COMPLETED.value) {
            if (benefitDetailResponse.skuFlag == 0) {
                val benefit = AppServiceHelper.getLocalString()?.benefitsStringTwo
                // Arguments are positional, so their order must match each template's
                // placeholders, and the templates take skuInfo and equityName in differing orders.
                description = String.format(
                    Locale.ENGLISH,
                    benefit.orEmpty(),
                    skuInfo,
                    equityName
                )

                return description
            }
        }

        if (benefitDetailResponse.orderStatus == BenefitOrderStatus.SHIPPED.value) {
            if (benefitDetailResponse.skuFlag == 0) {
                val benefit = AppServiceHelper.getLocalString()?.benefitsStringThree
                description = String.format(
                    Locale.ENGLISH,
                    benefit.orEmpty(),
                    equityName,
                    skuInfo
                )

                return description
            }
        }

        if (benefitDetailResponse.orderStatus == BenefitOrderStatus.SIGNED_FOR.value) {
            if (benefitDetailResponse.skuFlag == 0) {
                val benefit = AppServiceHelper.getLocalString()?.benefitsStringFour
                description = String.format(
                    Locale.ENGLISH,
                    benefit.orEmpty(),
                    skuInfo,
                    equityName
                )

                return description
            }
        }

        // SHIPPED and SIGNED_FOR are tested again here because the earlier blocks only handle
        // skuFlag 0.
        if (benefitDetailResponse.orderStatus == BenefitOrderStatus.SHIPPED.value) {
            if (benefitDetailResponse.skuFlag == 1) {
                val benefit = AppServiceHelper.getLocalString()?.benefitsStringFive
                // Only the skuFlag 1 templates show dates, formatted as month, day and year.
                val startTime = DateToolUtil.formatMonthDayYear(benefitDetailResponse.startTime)
                val endTime = DateToolUtil.formatMonthDayYear(benefitDetailResponse.endTime)
                description = String.format(
                    Locale.ENGLISH,
                    benefit.orEmpty(),
                    skuInfo,
                    startTime,
                    endTime,
                    equityName
                )

                return description
            }
        }

        if (benefitDetailResponse.orderStatus == BenefitOrderStatus.SIGNED_FOR.value) {
            if (benefitDetailResponse.skuFlag == 1) {
                val benefit = AppServiceHelper.getLocalString()?.benefitsStringSix
                val startTime = DateToolUtil.formatMonthDayYear(benefitDetailResponse.startTime)
                val endTime = DateToolUtil.formatMonthDayYear(benefitDetailResponse.endTime)
                description = String.format(
                    Locale.ENGLISH,
                    benefit.orEmpty(),
                    equityName,
                    skuInfo,
                    startTime,
                    endTime
                )

                return description
            }
        }

        return description
    }

    /**
     * Null or unrecognized types fall back to the lucky draw icon, the same one LUCKY_DRAW itself
     * uses.
     */
    fun getBenefitIconRes(type: String?): Int {
        return if (type == BenefitsTriggerName.COUPON.value) {
            R.drawable.benefits_coupon
        } else if (type == BenefitsTriggerName.LUCKY_DRAW.value) {
            R.drawable.benefits_lucky_draw
        } else if (type == BenefitsTriggerName.INTEGRAL.value) {
            R.drawable.benefits_integral
        } else if (type == BenefitsTriggerName.THIRD_PARTY_VOUCHER.value) {
            R.drawable.benefits_third_party_voucher
        } else if (type == BenefitsTriggerName.GIVE_AWAY.value) {
            R.drawable.benetifs_give_away
        } else if (type == BenefitsTriggerName.CASH_COUPONS.value) {
            // Cash coupons pick a region variant, checking India first and then NA, with the EU
            // icon for every other region.
            if (AppServiceHelper.isInIndia()) {
                R.drawable.benefits_cash_coupons_in
            } else if (AppServiceHelper.isNa()) {
                R.drawable.benefits_cash_coupons_na
            } else {
                R.drawable.benefits_cash_coupons_eu
            }
        } else {
            R.drawable.benefits_lucky_draw
        }
    }
}
