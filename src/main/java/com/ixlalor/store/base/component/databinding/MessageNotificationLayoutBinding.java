/*
 * Keeps typed handles to the image and text views of a notification message row and the
 * NotificationIEntity that feeds them. The views are fixed at construction. The entity changes
 * only through the abstract setter a subclass implements, and the getter returns it as stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of message_notification_layout (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class MessageNotificationLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView ivImage;

  public final androidx.appcompat.widget.AppCompatImageView ivDot;

  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  public final androidx.appcompat.widget.AppCompatTextView tvLabel;

  public final androidx.appcompat.widget.AppCompatTextView tvOrderInfo;

  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * The same entity type also drives the promotion layout binding. The constructor leaves this
   * field null.
   */
  protected com.ixlalor.store.base.component.message.NotificationIEntity mnotificationEntity;

  /**
   * Takes six view arguments in positional order and passes _localFieldCount through to
   * ViewDataBinding unchanged.
   */
  protected MessageNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivImage, androidx.appcompat.widget.AppCompatImageView ivDot, androidx.appcompat.widget.AppCompatTextView tvContent, androidx.appcompat.widget.AppCompatTextView tvLabel, androidx.appcompat.widget.AppCompatTextView tvOrderInfo, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivDot = ivDot;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvOrderInfo = tvOrderInfo;
    this.tvTitle = tvTitle;
  }

  public abstract void setNotificationEntity(com.ixlalor.store.base.component.message.NotificationIEntity notificationEntity);

  public com.ixlalor.store.base.component.message.NotificationIEntity getNotificationEntity() {
    // Returns the stored reference without triggering a rebind, and is null until written.
    return mnotificationEntity;
  }
}
