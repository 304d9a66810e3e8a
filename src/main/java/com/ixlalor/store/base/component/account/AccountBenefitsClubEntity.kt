/*
 * Immutable data for the benefits-club block: an icon and text for the support, voucher and
 * protection entries, plus an optional click action for each.
 */
package com.ixlalor.store.base.component.account

data class AccountBenefitsClubEntity(
    val supportIcon: String?,
    val supportText: String?,
    val voucherIcon: String?,
    val voucherText: String?,
    val protectionIcon: String?,
    val protectionText: String?,
    val supportClickCallback: (() -> Unit)?,
    val voucherClickCallback: (() -> Unit)?,
    val protectionClickCallback: (() -> Unit)?
)
