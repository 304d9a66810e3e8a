/*
 * Supplies ViewModel instances to ViewModelProvider from a map of classes to Providers. An exact
 * key match is used first; otherwise the first key that is a subtype of the requested class, in
 * the map's iteration order, is used.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import javax.inject.Provider

@ActivityScope
class VerifySysViewModelFactory(private val creators: Map<Class<*>?, Provider<out ViewModel?>?>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel?>? = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key!!)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown model class: $modelClass")
        }
        try {
            // Any exception from the provider is rethrown wrapped in a RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
