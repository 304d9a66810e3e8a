/*
 * One benefit entry: an icon URL, a title and an optional click action.
 */
package com.ixlalor.store.base.component.account

data class AccountBenefitsEntity(
    val iconUrl: String?,
    val title: String?,
    val clickCallback: (() -> Unit)?
)
