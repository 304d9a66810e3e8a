/*
 * Callback supplied by the view's user for header "more" clicks and single activity card clicks.
 */
package com.ixlalor.store.base.component.regularactivity

import com.ixlalor.store.base.component.header.HeaderEntity

interface RegularActivityAction {
    fun headerMoreClick(data: HeaderEntity?)

    /**
     * @param position 即数据中的postionId
     */
    fun itemCardClick(position: Int, data: RegularActivityItem)
}
