/*
 * Singleton holding one private MainThreadHandler, created on first access.
 */
package com.oplus.baselib.utils

object MainThreadRunner {
    private val mainHandler = MainThreadHandler()
}
