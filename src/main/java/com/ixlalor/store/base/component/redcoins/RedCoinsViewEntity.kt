/*
 * Data a red coins component binds to: entity items, title texts, icon and background addresses,
 * content description and an optional click callback.
 */
package com.ixlalor.store.base.component.redcoins

import com.ixlalor.store.base.component.rcc.BaseEntity

data class RedCoinsViewEntity constructor(
    var items: List<BaseEntity>? = ArrayList(),
    var subTitle: String? = "",
    var title: String? = "",
    var buttonIcon: String? = "",
    var backGroundUrl: String? = "",
    var contentDescription: String? = "",
    var clickCallback: (() -> Unit)? = null
)
