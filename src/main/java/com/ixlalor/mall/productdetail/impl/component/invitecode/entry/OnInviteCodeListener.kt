/*
 * Callbacks fired on every setType call and on taps of the apply and applied rows.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.entry

interface OnInviteCodeListener {

    fun onInviteViewType(type: Int)

    fun onInviteCodeClick()

    fun onInvitePurchaseClick()

}
