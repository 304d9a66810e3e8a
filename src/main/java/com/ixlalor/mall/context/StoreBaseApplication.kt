package com.ixlalor.mall.context

import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.platform.mvvm.ViewModelApplication

/**
 * Base Application of the store: keeps the one instance, and in onCreate runs the list of
 * [ApplicationInitializer]s that [applicationInitializer] registers (subclasses add theirs after
 * calling super), in the order they were added.
 */
abstract class StoreBaseApplication : ViewModelApplication() {

    private val initializers = ArrayList<ApplicationInitializer>()

    companion object {
        private var sInstance: StoreBaseApplication? = null

        @JvmStatic
        fun getInstance(): StoreBaseApplication {
            return sInstance ?: throw IllegalStateException("Application has not been created")
        }
    }

    fun addInitializer(initializer: ApplicationInitializer) {
        initializers.add(initializer)
    }

    /**
     * Registers the initializers run by onCreate. The base registers none.
     */
    open fun applicationInitializer() {
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        initializers.clear()
        applicationInitializer()
        for (initializer in initializers) {
            initializer.initialize(this)
        }
    }
}
