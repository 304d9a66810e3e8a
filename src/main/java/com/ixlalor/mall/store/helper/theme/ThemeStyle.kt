/*
 * Pairs each theme style with a BannerBean returned by its factory call.
 */
package com.ixlalor.mall.store.helper.theme

enum class ThemeStyle (var value: BannerBean){
    DEFAULT(BannerBean.useNightTheme()),
    LIGHT(BannerBean.useLightTheme()),
    DARK(BannerBean.useDarkTheme())
}
