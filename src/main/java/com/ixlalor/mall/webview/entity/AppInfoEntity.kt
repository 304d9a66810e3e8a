package com.ixlalor.mall.webview.entity

import androidx.annotation.Keep

/** The app a page asks to open (OnePlusClientBaseJS.openApp). */
@Keep
data class AppInfoEntity(
    val packageName: String = ""
)
