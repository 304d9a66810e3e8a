/*
 * Holds one points-mall card: fixed image and titles, plus changeable text, colours and click
 * callback.
 */
package com.ixlalor.store.base.component.account

data class AccountPointsMallEntity(
    val imageUrl: String?,
    val mainTitle: String?,
    val subTitle: String?,
    var desc: String?,
    var subTitleColor: String?,
    var btnText: String?,
    var btnColor: String?,
    var clickCallback: (() -> Unit)?,
)
