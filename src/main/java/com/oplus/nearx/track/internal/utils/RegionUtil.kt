/*
 * Reads the region code from system properties, taking the first non-empty value from a fixed
 * order of property keys.
 */
package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.common.Constants

object RegionUtil {
    private var TAG = "Track.RegionUtil"

    /**
     * 获取当前的区域码
     */
    fun getRegion(): String? {
        // Tries the twelfth key, then the eleventh. getPropertyOrDefault never returns null, so
        // when both are empty the result is "" rather than null.
        var region = SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.twelfthBrandCode, "")
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.eleventhBrandCode, "")
        }
        return region
    }

    /**
     * 获取当前局域码，增加更多的兜底策略
     * @return
     */
    fun getRegionWithFallbacks():String?{
        // The order is tenth, ninth, eighth, then thirteenth key; the first non-empty value wins
        // and the later keys are not read.
        var region = SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.tenthBrandCode, "")
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.ninthBrandCode, "")
        }
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.eighthBrandCode, "")
        }
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.thirteenthBrandCode, "")
        }
        return region
    }
}
