/*
 * Data passed to the easter-egg dialog: three text fields and a background image URL, each
 * defaulting to an empty string.
 */
package com.ixlalor.store.base.component.account

data class EasterEggDialogEntity(
    var discountStr: String = "",
    var discountDesc: String = "",
    var disCountDateStr: String = "",
    var backgroundImageUrl: String = "",
)
