/*
 * Mutable data for one dialog: texts, image URL, link and colors, defaulting to empty strings or
 * 0.
 */
package com.ixlalor.store.base.component.dialog

data class DialogEntity(
        var link: String = "",
        var imgUrl: String = "",
        var title: String = "",
        var subTitle: String = "",
        var buttonText: String = "",
        var moduleKey: String = "",
        var textColor : Int = 0,
        var btnTextColor : Int = 0

        )
