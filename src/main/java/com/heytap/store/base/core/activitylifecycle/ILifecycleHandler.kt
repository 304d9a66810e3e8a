package com.heytap.store.base.core.activitylifecycle

/** Adds and removes observers of a lifecycle (the process or an activity). */
interface ILifecycleHandler<T> {
    fun addObserver(observer: T)
    fun removeObserver(observer: T)
}
