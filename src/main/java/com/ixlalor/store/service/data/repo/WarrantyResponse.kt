/*
 * Wraps warranty start and end timestamps and turns them into display text and color resource ids.
 * Warranty counts as active only when endTime is set and later than System.currentTimeMillis(). No
 * method here reads startTime.
 */
package com.ixlalor.store.service.data.repo

import com.google.gson.annotations.SerializedName
import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.R
import com.ixlalor.store.base.component.utils.DateUtil

/**
 * 原意： 保修期信息
 * 可选字段：
 * - endTime: 保修到期时间
 * - startTime: 开始保修时间
 */
data class WarrantyResponse(
    @SerializedName("endTime")
    private var endTime: Long?,
    @SerializedName("startTime")
    private var startTime: Long?
) {
    fun getEndTimeText(): String {
        return ResourcesUtils.getString(R.string.str_device_expire_date_format) + DateUtil.formatMonthDay(endTime)
    }

    fun getWarrantyText(): String {
        // The local copy lets the mutable property smart-cast to a non-null Long for the
        // comparison.
        val endTime = endTime
        return if (endTime != null && endTime > System.currentTimeMillis()) {
            ResourcesUtils.getString(R.string.str_device_under_warranty)
        } else {
            ResourcesUtils.getString(R.string.str_device_out_of_warranty)
        }
    }

    fun getWarrantyColor(): Int {
        val endTime = endTime
        // Uses the same test as getWarrantyText, so an endTime equal to the current time counts as
        // out of warranty.
        return if (endTime != null && endTime > System.currentTimeMillis()) R.color.color_support_device_insurance_status_under_warranty else R.color.color_support_device_insurance_status_out_of_warranty
    }
}
