/*
 * Mutable data a notification view shows, with an optional click callback.
 */
package com.ixlalor.store.base.component.notification

data class NotificationEntity(
    var contentText: String = "",
    var actionText: String = "",
    var action: NotificationAction? = null
)
