/*
 * Shared registry of preload timeout timers, looked up by string key.
 */
package com.ixlalor.store.loader

import java.util.HashMap

object PreloadDataManager {
    /**
     * key -> Timer
     */
    val TIMER_MAP : HashMap<String, PreloadTimeOutTimer> = HashMap()
}
