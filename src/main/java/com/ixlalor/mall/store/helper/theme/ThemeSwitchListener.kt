/*
 * Callbacks that ThemeHelper drives during a theme switch. Only the one-argument
 * onUpdateThemeStyle must be implemented: the three-argument form forwards to it, and the other
 * hooks default to empty.
 */
package com.ixlalor.mall.store.helper.theme

interface ThemeSwitchListener {
    fun onUpdateThemeStyle(currentTheme: BannerBean)

    fun onUpdateThemeStyle() {
    }

    fun onUpdateThemeStyle(
        oldTheme: ThemeStyle,
        newTheme: ThemeStyle,
        currentTheme: BannerBean
    ) {
        onUpdateThemeStyle(currentTheme)
    }

    fun initThemeStyle() {
        ThemeHelper.addThemeSwitchListener(this)
        onUpdateThemeStyle()
    }

    fun onUpdateThemeStart(themeStyle: ThemeStyle) {

    }

    fun onUpdateThemeFinish(themeStyle: ThemeStyle) {

    }
}
