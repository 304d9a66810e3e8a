/*
 * Callbacks through which GroupOfferView reports activation, exit, and a state set from H5.
 */
package com.ixlalor.mall.productdetail.impl.component.groupoffer

interface GroupOfferAction {
    /**
     * 点击激活组合优惠
     */
    fun onActive()

    /**
     * 退出组合优惠激活状态
     */
    fun onExit()

    /**
     * H5返回激活、退出状态
     */
    fun onActiveOrExitFromH5(isActive: Boolean)
}
