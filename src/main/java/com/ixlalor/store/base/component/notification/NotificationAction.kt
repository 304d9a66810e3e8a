/*
 * Callback a notification view invokes, passing the clicked entity.
 */
package com.ixlalor.store.base.component.notification

interface NotificationAction {
    fun onActionClick(data: NotificationEntity)
}
