/*
 * Groups the tab-layout and cart color sets into one theme value. Its companion builds light and
 * dark versions from each part's cached instances, and blends two of them part by part.
 */
package com.ixlalor.mall.store.helper.theme

data class BannerBean(
    val tabLayout: TabLayoutBean,
    val cart: CartBean
) {
    companion object : Delegate<BannerBean>() {
        override fun createLightTheme() = BannerBean(
            TabLayoutBean.useLightTheme<TabLayoutBean>(),
            CartBean.useLightTheme<CartBean>(),
        )

        /**
         * Uses each part's night instance, which its Delegate also builds with createDarkTheme.
         */
        override fun createDarkTheme() = BannerBean(
            TabLayoutBean.useNightTheme<TabLayoutBean>(),
            CartBean.useNightTheme<CartBean>(),
        )

        override fun evaluatorTheme(
            factor: Float,
            startTheme: BannerBean,
            endTheme: BannerBean
        ) = BannerBean(
            TabLayoutBean.evaluatorTheme(factor, startTheme.tabLayout, endTheme.tabLayout),
            CartBean.evaluatorTheme(factor, startTheme.cart, endTheme.cart)
        )
    }
}
