/*
 * Gives each invite-entry display state the integer code that setType compares against.
 */
package com.ixlalor.mall.productdetail.impl.component.invitecode.entry

enum class InviteCodeType(val type:Int){
    Normal(0),
    InviteCode(1),
    Applied(2)
}
