package com.heytap.nearx.uikit.internal.widget

import android.graphics.drawable.Drawable

/** The spinner of a loading switch: its drawable and the values its animation changes. */
class NearLoadingSwitchPropertyBean {
    var loadingDrawable: Drawable? = null
    var loadingAlpha: Float = 0f
    var loadingRotation: Float = 0f
    var loadingScale: Float = 1f
}
