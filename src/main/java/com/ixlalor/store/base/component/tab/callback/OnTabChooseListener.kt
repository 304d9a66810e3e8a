package com.ixlalor.store.base.component.tab.callback

/**
 * Tab点击选择监听
 */
interface OnTabChooseListener {

    /**
     * 点击选中tab回调
     * @param position Int
     */
    fun onChooseTab(position: Int)

    /**
     * 是否切换到点击的tab
     * @param position Int
     */
    fun isSwitchTab(position: Int): Boolean
}
