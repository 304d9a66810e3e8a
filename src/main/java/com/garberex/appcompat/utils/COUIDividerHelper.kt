/*
 * Holds two private divider colors, black and white, each at alpha 16 of 255.
 */
package com.garberex.appcompat.utils

import android.graphics.Color

class COUIDividerHelper {

    companion object {
        private val dividerColorDark = Color.argb(16, 0, 0, 0)
        private val dividerColorLight = Color.argb(16, 255, 255, 255)
    }
}
