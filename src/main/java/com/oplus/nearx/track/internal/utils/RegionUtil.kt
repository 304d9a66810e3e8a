package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.common.Constants

object RegionUtil {
    private var TAG = "Track.RegionUtil"

    /**
     * 获取当前的区域码
     */
    fun getRegion(): String? {
        var region = SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.code12, "")
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.code11, "")
        }
        return region
    }

    /**
     * 获取当前局域码，增加更多的兜底策略
     * @return
     */
    fun getRegionWithFallbacks():String?{
        var region = SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.code10, "")
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.code9, "")
        }
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.code8, "")
        }
        if (region.isEmpty()) {
            region =
                SystemProperty.getPropertyOrDefault(Constants.ThreeBrandBase64Code.code13, "")
        }
        return region
    }
}
