/*
 * Holds the texts and the optional click action that EMailSubscribeView keeps in its viewData
 * field.
 */
package com.ixlalor.store.account.view

data class AccountEmailEntity(
    val title: String?,
    val subTitle: String?,
    val btnText: String?,
    val clickCallback: (() -> Unit)?
)
