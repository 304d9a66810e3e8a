/*
 * Supplies a page indicator theme with light gray, unstroked dots. Every dot uses the filled
 * drawable tinted with dotColor, and the stroke flag is ignored. If the drawable loads as null,
 * the view keeps its current image.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearDrawableUtil

class NearPageIndicatorTheme2 : NearPageIndicatorDelegate {
    override fun initDotColor() = Color.LTGRAY

    override fun initStrokeStyle() = false

    override fun buildDotBackground(context: Context, dotView: ImageView, dotColor: Int, stroke: Boolean) {
        val drawable = NearDrawableUtil.getDrawable(context, R.drawable.nx_page_indicator_dot)
        if (drawable != null) {
            drawable.setTint(dotColor)
            dotView.setImageDrawable(drawable)
        }
    }

    override fun initTraceDotColor(context: Context): Int {
        // Black at alpha 200 of 255, about 78% opaque.
        return Color.argb(200, 0, 0, 0)
    }

}
