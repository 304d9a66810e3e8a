package com.ixlalor.store.base.component.limitedtime

import com.ixlalor.store.base.component.header.HeaderEntity

/**
 * Callbacks from LimitedTimeView. onBindData is not fired when data arrives through setDetails.
 */
interface LimitedTimeAction {
    /**
     * data binding firing
     */
    fun onBindData()

    /**
     * header more button click event
     */
    fun headMoreClick(data: HeaderEntity)

    /**
     * item click event
     */
    fun itemClick(item: LimitedTimeItem, pos: Int)
}
