package com.heytap.store.base.core.initializer

import android.app.Application

/**
 * One step of application start-up. The application runs the registered initializers in the order
 * they were added.
 */
interface ApplicationInitializer {
    fun initialize(application: Application)
}
