/*
 * Chooses the invite-code button type from the purchase type and whether a code has already been
 * applied.
 */
package com.ixlalor.mall.productdetail.utils

import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.InviteCodeType
import com.ixlalor.mall.productdetail.impl.component.invitecode.entry.PurchaseType

object InviteCodeUtils {
    /**
     * Only INVITE_CODE purchases change the result, giving Applied when inviteCodeStatus is true
     * and InviteCode when it is false. Every other purchase type stays Normal.
     */
    fun getInviteCodeType(purchaseType: Int?, inviteCodeStatus: Boolean): Int {
        var buttonType = InviteCodeType.Normal.type
        if (purchaseType == PurchaseType.INVITE_CODE.type) {
            buttonType = if (inviteCodeStatus) {
                InviteCodeType.Applied.type
            } else {
                InviteCodeType.InviteCode.type
            }
        }
        return buttonType
    }
}
