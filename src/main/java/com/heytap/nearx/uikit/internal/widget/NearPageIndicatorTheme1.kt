/*
 * Supplies a page indicator theme with white dots stroked by default. Each dot image is the stroke
 * or the filled drawable, chosen by the stroke flag, and the dotColor passed in is not applied.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.utils.NearThemeUtil

class NearPageIndicatorTheme1 : NearPageIndicatorDelegate {
    override fun initDotColor() = Color.WHITE

    override fun initStrokeStyle() = true

    override fun buildDotBackground(context: Context, dotView: ImageView, dotColor: Int, stroke: Boolean) {
        dotView.setImageDrawable(
            NearDrawableUtil.getDrawable(context, if (stroke) R.drawable.nx_page_indicator_dot_stroke else R.drawable.nx_page_indicator_dot)
        )
    }

    override fun initTraceDotColor(context: Context): Int {
        // Reads the theme's nxTintControlNormal color, passing 0 as the fallback.
        return NearThemeUtil.getAttrColor(context, R.attr.nxTintControlNormal, 0)
    }

}
