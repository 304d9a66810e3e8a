package com.ixlalor.membership.sdk.base

/** A presenter tied to its activity's life: onCreate after the view is set, onDestroy before it goes. */
interface IBasePresenter {
    fun onCreate()

    fun onDestroy()
}
