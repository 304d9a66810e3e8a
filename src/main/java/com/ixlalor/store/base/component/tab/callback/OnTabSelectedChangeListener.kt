package com.ixlalor.store.base.component.tab.callback

/**
 * Tab选中取消监听
 */
interface OnTabSelectedChangeListener {

    /**
     * 从未选中到选中回调
     * @param position Int
     */
    fun onTabSelected(position: Int)

    /**
     * 从选中到未选中回调
     * @param position Int
     */
    fun onTabUnSelected(position: Int)
}
