/*
 * Checks an argument condition and, when it is false, only logs an IllegalArgumentException as a
 * warning instead of throwing, so the caller keeps running.
 */
package com.oplus.nearx.track.internal.utils

object Preconditions {
    fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) {
            IllegalArgumentException(errorMessage.toString()).also {
                getLogger().warn(TAG, it.localizedMessage, it)
            }
        }
    }

    private const val TAG = "Preconditions"
}
