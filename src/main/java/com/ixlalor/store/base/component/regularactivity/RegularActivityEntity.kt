/*
 * Input bundle for RegularActivityView.setData: optional header, raw item list and click callback.
 */
package com.ixlalor.store.base.component.regularactivity

import com.ixlalor.store.base.component.header.HeaderEntity

data class RegularActivityEntity(
    var header: HeaderEntity? = null,
    var contentList: List<RegularActivityItem>? = null,
    var action: RegularActivityAction? = null
)
