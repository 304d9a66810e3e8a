/*
 * Tab choose listener whose default allows switching to any position.
 */
package com.ixlalor.store.base.component.tab.callback

interface OnTabAdapterChooseListener : OnTabChooseListener {
    /**需要切换*/
    override fun isSwitchTab(position: Int): Boolean = true
}
