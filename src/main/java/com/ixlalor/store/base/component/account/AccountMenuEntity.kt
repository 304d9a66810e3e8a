/*
 * One menu row: icon, title, info text, dot and divider flags, and an optional click action.
 */
package com.ixlalor.store.base.component.account

data class AccountMenuEntity(
    val iconUrl: String?,
    val menuTitle: String?,
    val menuInfo: String?,
    val showDot: Boolean,
    val dividerVisibility: Boolean,
    val clickCallback: (() -> Unit)?
)
