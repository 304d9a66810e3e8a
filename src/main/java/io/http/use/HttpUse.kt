/*
 * Keeps one process-wide HttpUse, built from a config builder, in a companion field; init builds
 * it exactly once.
 */
package io.http.use

import io.http.use.creator.ApiServiceCreator

/**
 * 使用网络组件的具体实现
 */
class HttpUse private constructor(private val config: HttpUseConfigBuilder) {

    class HttpUseConfigBuilder internal constructor(private val creator: ApiServiceCreator) {


        fun build(): HttpUse = HttpUse(this)
    }

    companion object {
        private var instance: HttpUse? = null
        /**
         * 初始化组件
         */
        fun init(builder: HttpUseConfigBuilder) {
            // A second init call throws IllegalStateException, even with a different builder, and
            // the first instance stays in place.
            if (instance != null) {
                throw IllegalStateException("Already initialized")
            }
            instance = builder.build()
        }
    }
}
