package com.heytap.nearx.uikit.utils

/**
 * 颜色计算
 */
object NearColorUtil
