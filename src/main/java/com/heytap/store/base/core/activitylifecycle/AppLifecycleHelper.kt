/*
 * Sends observer registration and removal to the process-wide lifecycle, so observers follow the
 * whole app's foreground and background state rather than one activity's.
 */
package com.heytap.store.base.core.activitylifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 *
 * @Description: 应用生命周期管理
 *
 */
internal object AppLifecycleHelper :
    ILifecycleHandler<LifecycleObserver> {

    override fun addObserver(observer: LifecycleObserver) {
        // An observer added late receives catch-up events up to the current state.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }

}
