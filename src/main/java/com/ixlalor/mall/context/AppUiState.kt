/*
 * Volatile process-wide flag that is set on any activity resume and read by the exit watchdog.
 */
package com.ixlalor.mall.context

internal object AppUiState {
    @Volatile
    private var uiShown = false

    fun markUiShown() {
        uiShown = true
    }

    fun isUiShown(): Boolean = uiShown
}
