/*
 * Holds one insurance record deserialized by Gson and turns it into display text, a font and color
 * resource ids for the device insurance view. The warrantyStatus code is matched against
 * InsuranceStatus values, so the text, font and color getters all switch on the same field. The
 * has-methods report nulls that the text getters do not check themselves.
 */
package com.ixlalor.store.service.data.repo

import com.google.gson.annotations.SerializedName
import com.heytap.store.base.core.bean.ActionResponse
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.R
import com.ixlalor.store.base.component.utils.DateUtil
import com.ixlalor.store.font.OnePlusFont

/**
 * 原意：售后保保险模块信息
 * 可选字段：
 * - buyAction: 购买动作
 * - expirationTime: 过期时间
 * - insuranceName: 保险名称
 * - insuranceSku: 保险商品SKU
 * - isOwned: 是否拥有
 * - warrantyStatus: 保修状态
 */
data class InsuranceResponse(
    @SerializedName("buyAction")
    private var buyAction: ActionResponse?,
    @SerializedName("expirationTime")
    private var expirationTime: Long?,
    @SerializedName("insuranceName")
    private var insuranceName: String?,
    @SerializedName("insuranceSku")
    private var insuranceSku: String?,
    @SerializedName("isOwned")
    private var isOwned: Boolean?,
    @SerializedName("warrantyStatus")
    private var warrantyStatus: Int?
) {

    fun hasExpirationTime(): Boolean {
        return expirationTime != null
    }

    fun getBuyAction(): ActionResponse? = buyAction

    /**
     * Prepends the localized expire-date prefix to the month/day of expirationTime, which is
     * passed on even when null; hasExpirationTime tells whether it is set.
     */
    fun getExpirationText(): String {
        return ResourcesUtils.getString(R.string.str_device_expire_date_format) +
            DateUtil.formatMonthDay(expirationTime)
    }
    fun getInsuranceName(): String? = insuranceName
    /**
     * Codes 2, 4 and 21 map to their status strings; null or any other code yields an empty
     * string.
     */
    fun getWarrantyStatusText(): String {
        return when (warrantyStatus) {
            InsuranceStatus.UNDER_WARRANTY.value -> ResourcesUtils
                .getString(R.string.str_device_insurance_status_under_warranty)

            InsuranceStatus.UNDER_USED.value -> ResourcesUtils
                .getString(R.string.str_device_insurance_status_used)

            InsuranceStatus.OUT_OF_WARRANTY.value -> ResourcesUtils
                .getString(R.string.str_device_insurance_status_out_of_warranty)

            else -> ""
        }
    }

    /**
     * Only code 2 gets the regular weight; every other value, null included, gets the light 300
     * font.
     */
    fun getWarrantyFont(): OnePlusFont {
        return if (warrantyStatus == InsuranceStatus.UNDER_WARRANTY.value) OnePlusFont.SANS_TEXT_REGULAR_NORMAL else OnePlusFont.SANS_TEXT_LIGHT_300
    }

    /**
     * Returns a color resource id, not a resolved color. Null or unknown codes fall back to the
     * under-warranty color, so a status of 5 shows that color next to empty text.
     */
    fun getWarrantyStatusColor(): Int {
        return when (warrantyStatus) {
            InsuranceStatus.UNDER_WARRANTY.value -> R.color.color_support_device_insurance_status_under_warranty
            InsuranceStatus.UNDER_USED.value -> R.color.color_support_device_insurance_status_under_used
            InsuranceStatus.OUT_OF_WARRANTY.value -> R.color.color_support_device_insurance_status_out_of_warranty
            else -> R.color.color_support_device_insurance_status_under_warranty
        }
    }

    fun hasWarrantyStatus(): Boolean {
        return warrantyStatus != null
    }
}
