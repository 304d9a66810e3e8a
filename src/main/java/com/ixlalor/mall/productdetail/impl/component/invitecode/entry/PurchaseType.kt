/*
 * Gives each purchase type a fixed integer code from 1 to 5, held in type.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.entry

enum class PurchaseType(val type: Int){
    ACCOUNT_GUEST(1),
    INVITE_CODE(2),
    ALL(3),
    ACCOUNT(4),
    ACCOUNT_INVITE_CODE(5)
}
