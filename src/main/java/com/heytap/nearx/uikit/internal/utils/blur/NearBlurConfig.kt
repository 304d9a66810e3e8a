package com.heytap.nearx.uikit.internal.utils.blur

import android.graphics.Color

/**
 * How NearBlurUtil blurs: the snapshot is shrunk by downScale (the larger, the blurrier) and overlayColor is drawn
 * over it.
 */
class NearBlurConfig(val downScale: Int = 8, val overlayColor: Int = Color.argb(0x99, 0xFF, 0xFF, 0xFF))
