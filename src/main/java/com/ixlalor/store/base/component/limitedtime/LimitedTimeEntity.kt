/*
 * Holds one limited-time block: header, countdown length in milliseconds, product items and click
 * callbacks.
 */
package com.ixlalor.store.base.component.limitedtime

import com.ixlalor.store.base.component.header.HeaderEntity

data class LimitedTimeEntity(
    var headerData: HeaderEntity? = null,
    var countDownTime: Long = 0L,
    var activityCode: String? = "",
    var itemList: List<LimitedTimeItem> = listOf(),
    var action: LimitedTimeAction? = null,
)
