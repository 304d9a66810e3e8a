package com.ixlalor.store.base.component.coupondialog

/**
 * Texts of the coupon dialog: title, subtitle and footer. Every field has a default, so
 * CouponDialogEntity() is valid.
 */
data class CouponDialogEntity(
    var title: String = "",
    var subtitle: String = "",
    var footer: String = ""
)
