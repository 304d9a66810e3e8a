/*
 * Holds the adapter pattern and design size by reading and writing them through an inner Builder,
 * and keeps one design size shared by the whole process.
 */
package io.screen.adapter

import io.screen.adapter.pattern.AdapterPattern
import io.screen.adapter.port.IScreenConfig

internal class ScreenConfig : IScreenConfig {

    private var builder: Builder = Builder()

    override var adapterPattern: AdapterPattern
        get() = builder.adapterPattern
        set(pattern) {
            builder.adapterPattern = pattern
        }

    override var designSize: Float
        get() = builder.designSize
        set(designSize) {
            builder.designSize = designSize
        }

    internal class Builder : IScreenConfig {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        override lateinit var adapterPattern: AdapterPattern

        override var designSize: Float = -1f
    }

    companion object {
        /**
         * 0 means nothing has been recorded yet, and updateMetrics fills it in on its first run.
         */
        @JvmField internal var globalDesignSize: Float = 0.0f

        internal fun getGlobalDesignSize() = globalDesignSize

        internal fun setGlobalDesignSize(designSize: Float) {
            globalDesignSize = designSize
        }
    }
}
