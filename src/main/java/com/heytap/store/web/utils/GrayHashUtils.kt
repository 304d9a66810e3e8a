/*
 * Maps a device ID to a bucket from 0 to 99 and compares it with a page's gray percentage to
 * decide whether the device is in the rollout.
 */
package com.heytap.store.web.utils

import com.heytap.store.web.entity.PageConfig

/**
 * 灰度哈希工具类
 */
object GrayHashUtils {
    /**
     * 获取设备灰度命中百分比
     */
    fun hashDeviceId(deviceId: String?): Int = try {
        // IDs shorter than 16 characters or not valid hex go to bucket 0, so they match any
        // percentage above 0. For example, prefix 0000000000000065 is 101, which gives bucket 1.
        if (deviceId == null || deviceId.length < 16) {
            0
        } else {
            // 取前16位十六进制转无符号long
            val longValue = deviceId.substring(0, 16).toULong(16)
            (longValue % 100uL).toInt()
        }
    } catch (_: NumberFormatException) {
        0
    }

    /**
     * 判断是否为全量配置（未设置灰度百分比或为100）
     */
    fun isGrayEnabled(pageConfig: PageConfig?): Boolean = pageConfig != null && !isGrayPercentageActive(pageConfig.grayPercentage)

    /**
     * 判断指定灰度百分比是否有效
     */
    fun isGrayPercentageActive(grayPercentage: Int?): Boolean = grayPercentage != null && grayPercentage != 100

    /**
     * 判断设备是否命中灰度配置
     */
    fun isInGrayBucket(deviceId: String?, grayPercentage: Int?): Boolean = grayPercentage != null && hashDeviceId(deviceId) < grayPercentage

}
