package com.ixlalor.mall.store.helper.theme

/**
 * value is a var, so reassigning it changes the theme for every user of that constant.
 */
enum class ThemeStyle (var value: BannerBean){
    DEFAULT(BannerBean.getDefaultTheme()),
    LIGHT(BannerBean.getLightTheme()),
    DARK(BannerBean.getDarkTheme())
}
