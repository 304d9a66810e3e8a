/*
 * Display fields for a NewbieView plus an optional click action; strings default to empty.
 */
package com.ixlalor.store.base.component.newbie

data class NewbieEntity(
    var backgroundUrl: String = "",
    var title: String = "",
    var des: String = "",
    var btnName: String = "",
    var bgImgUrl: String = "",
    var action: NewbieAction? = null,
)
