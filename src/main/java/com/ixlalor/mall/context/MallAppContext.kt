/*
 * Installs DispatcherImpl before AppContext.onCreate, so the Dispatcher used on activity resume is
 * already set.
 */
package com.ixlalor.mall.context

import com.ixlalor.mall.dispatcher.DispatcherImpl
import com.ixlalor.store.dispatcher.Dispatcher

class MallAppContext : AppContext() {
    override fun onCreate() {
        Dispatcher.setDispatcher(DispatcherImpl())
        super.onCreate()
    }
}
