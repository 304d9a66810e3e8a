package com.heytap.store.base.core.state

import android.content.Context
import android.view.View

/** Builds one state view (loading, empty, error ...) of a page. */
interface StateViewService {
    fun createStateView(context: Context): View
}
