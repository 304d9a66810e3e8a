/*
 * Mutable state for RccDialog: terms text and link targets, the option list, and the checkbox and
 * item-selection flags the dialog writes back.
 */
package com.ixlalor.mall.productdetail.impl.dialog.rccDialog

data class RccDialogEntity(
    var mainTitle: String? = "",
    var termsAndConditionsContent: String? = "",
    var termsAndConditions: String? = "",
    var secondTermsAndConditions: String? = "",
    var termsAndConditionsUrl: String? = "",
    var SecondTermsAndConditionsUrl: String? = "",
    var rccDialogItemEntityList: MutableList<RccDialogItemEntity> = mutableListOf(),
    var isChecked: Boolean = false,
    var isItemSelected: Boolean = false
)
