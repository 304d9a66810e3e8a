/*
 * Holds the selected and unselected tab text colors for one theme. The companion reads them from
 * color resources for light and dark, and blends two beans field by field with the shared
 * ArgbEvaluator.
 */
package com.ixlalor.mall.store.helper.theme

import com.heytap.store.platform.tools.ResourcesUtils
import com.ixlalor.store.base.component.R

data class TabLayoutBean(
    var textSelectedColor: Int = 0,
    var textUnselectedColor: Int = 0
) {
    companion object : Delegate<TabLayoutBean>() {
        override fun createLightTheme(): TabLayoutBean {
            val bean = TabLayoutBean()
            // apply lets getColor resolve on ResourcesUtils without repeating the receiver for
            // each field.
            ResourcesUtils.apply {
                bean.textSelectedColor = getColor(R.color.color_F2FFFFFF)
                bean.textUnselectedColor = getColor(R.color.color_8cffffff)
            }
            return bean
        }

        override fun createDarkTheme(): TabLayoutBean {
            val bean = TabLayoutBean()
            ResourcesUtils.apply {
                bean.textSelectedColor = getColor(R.color.color_F2000000)
                bean.textUnselectedColor = getColor(com.ixlalor.mall.store.R.color.color_8C000000)
            }
            return bean
        }

        override fun evaluatorTheme(
            factor: Float,
            startTheme: TabLayoutBean,
            endTheme: TabLayoutBean
        ): TabLayoutBean {
            // Each blend returns a new bean. Both colors are interpolated per ARGB channel by
            // ArgbEvaluator: factor 0 gives the start colors and factor 1 the end colors.
            val bean = TabLayoutBean()
            bean.textSelectedColor = evaluatorViewColor(
                factor, startTheme.textSelectedColor, endTheme.textSelectedColor
            )
            bean.textUnselectedColor = evaluatorViewColor(
                factor, startTheme.textUnselectedColor, endTheme.textUnselectedColor
            )
            return bean
        }
    }
}
