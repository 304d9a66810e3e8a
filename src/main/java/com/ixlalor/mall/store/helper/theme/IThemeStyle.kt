/*
 * Lets a type expose a ThemeStyle through its themStyle property.
 */
package com.ixlalor.mall.store.helper.theme

interface IThemeStyle {
    val themStyle: ThemeStyle
}
