package com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit

import android.view.View
import com.youth.banner.transformer.BasePageTransformer

class BenefitAlphaPageTransformer : BasePageTransformer() {

    private fun animateAlpha(view: View, alpha: Float) {
        // Each call starts a new one-second animation toward the target alpha rather than setting
        // it at once.
        view.animate().alpha(alpha).setDuration(1000).start()
    }

    /**
     * At position 0 the page is centred and fully opaque. At ±0.5 the alpha is 0.5, and past ±1 it
     * is 0.
     */
    override fun transformPage(view: View, position: Float) {
        view.scaleX = 0.999f
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                animateAlpha(view, 0.0f)
            }
            position <= 1 -> { // [-1,1]
                animateAlpha(view, Math.max(0.0f, (1 - Math.abs(position))))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                animateAlpha(view, 0.0f)
            }
        }
    }
}
