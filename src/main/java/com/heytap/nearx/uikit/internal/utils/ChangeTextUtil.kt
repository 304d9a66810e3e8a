package com.heytap.nearx.uikit.internal.utils

/**
 * Font sizes that follow the system font scale only up to a cap: [level] picks the largest scale allowed
 * (1: none, 2: 1.0, 3: 1.15, 4: 1.35, 5: 1.6).
 */
object ChangeTextUtil {

    private val SCALE_LEVEL = floatArrayOf(0.9f, 1.0f, 1.15f, 1.35f, 1.6f)

    /** [textSize] (already scaled by [fontScale]) rescaled with the scale capped by [level]. */
    @JvmStatic
    fun getSuitableFontSize(textSize: Float, fontScale: Float, level: Int): Float {
        if (level < 2 || fontScale <= 0f) return textSize
        val cap = SCALE_LEVEL[minOf(level, SCALE_LEVEL.size) - 1]
        val unscaled = textSize / fontScale
        return unscaled * minOf(fontScale, cap)
    }

    @JvmStatic
    fun getScaledFontSize(textSize: Float, fontScale: Float, level: Int): Float = getSuitableFontSize(textSize, fontScale, level)

    @JvmStatic
    fun getScaledTextSize(textSize: Float, fontScale: Float, level: Int): Float = getSuitableFontSize(textSize, fontScale, level)

    @JvmStatic
    fun scaleTextSize(textSize: Float, fontScale: Float, level: Int): Float = getSuitableFontSize(textSize, fontScale, level)
}
