/*
 * Holds the cart background color for one theme; the companion fills it from the platform white or
 * black color and blends two instances into a new one.
 */
package com.ixlalor.mall.store.helper.theme

import com.heytap.store.platform.tools.ResourcesUtils

data class CartBean(
    var bgColor: Int = 0
) {
    companion object : Delegate<CartBean>() {
        override fun createLightTheme(): CartBean {
            val bean = CartBean()
            bean.bgColor = ResourcesUtils.getColor(android.R.color.white)
            return bean
        }

        override fun createDarkTheme(): CartBean {
            val bean = CartBean()
            bean.bgColor = ResourcesUtils.getColor(android.R.color.black)
            return bean
        }

        override fun evaluatorTheme(
            factor: Float,
            startTheme: CartBean,
            endTheme: CartBean
        ): CartBean {
            // A new bean is built on each call, so the cached light and dark instances are left
            // untouched; factor 0 gives the start color and 1 the end color.
            val bean = CartBean()
            bean.bgColor = evaluatorViewColor(factor, startTheme.bgColor, endTheme.bgColor)
            return bean
        }
    }
}
