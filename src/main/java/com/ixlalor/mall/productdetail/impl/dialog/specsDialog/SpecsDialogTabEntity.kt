/*
 * Tab item holding a display text and an optional type string.
 */
package com.ixlalor.mall.productdetail.impl.dialog.specsDialog

data class SpecsDialogTabEntity(
    var text: String = "",
    var type: String? = "",
)
