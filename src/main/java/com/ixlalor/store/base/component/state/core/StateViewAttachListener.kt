package com.ixlalor.store.base.component.state.core

import android.view.View
import android.view.ViewGroup

/**
 * State view assembly interface
 */
interface StateViewAttachListener {
    /**
     * Custom state view assembly method
     */
    fun attachStateView(stateLayout: ViewGroup): View?
}
