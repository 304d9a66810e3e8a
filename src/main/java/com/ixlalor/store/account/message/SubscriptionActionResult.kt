/*
 * Holds the outcome of a subscribe or unsubscribe request.
 */
package com.ixlalor.store.account.message

data class SubscriptionActionResult(
    val success: Boolean,
    val message: String?
)
