/*
 * Makes the Application itself a ViewModelStoreOwner. It is backed by one ViewModelStore that is
 * created on first access and kept by the application object.
 */
package com.heytap.store.platform.mvvm

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication

abstract class ViewModelApplication : MultiDexApplication(), ViewModelStoreOwner {

    private val applicationScopeModelStore: ViewModelStore by lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = applicationScopeModelStore
}
