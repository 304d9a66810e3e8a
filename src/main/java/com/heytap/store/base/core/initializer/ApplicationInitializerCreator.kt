package com.heytap.store.base.core.initializer

/**
 * Implemented by an initializer's companion object: `XxxInitializer.create()` builds the
 * initializer that the application registers with addInitializer.
 */
interface ApplicationInitializerCreator<T : ApplicationInitializer> {
    fun createInitializer(parameter: Map<*, *>): T

    fun create(parameter: Map<*, *> = emptyMap<Any, Any>()): T = createInitializer(parameter)
}
