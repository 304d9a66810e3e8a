/*
 * Exposes the one NotificationItemView of item_notification_message as a final field, set once by
 * the subclass constructor.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_notification_message: its views notificationItem.
 */
public abstract class ItemNotificationMessageBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.message.NotificationItemView notificationItem;

  /**
   * The Impl passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected ItemNotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.message.NotificationItemView notificationItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationItem = notificationItem;
  }
}
