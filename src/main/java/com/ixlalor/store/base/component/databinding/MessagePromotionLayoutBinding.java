/*
 * Keeps typed handles to the views of a promotion message row, among them a FrameLayout cover and
 * a tag label, plus the NotificationIEntity that feeds them. It shares the entity type and the
 * setter and getter shape of the notification layout binding, so one entity object can drive
 * either row. The views are fixed once in the constructor.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of message_promotion_layout (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class MessagePromotionLayoutBinding extends ViewDataBinding {
  public final android.widget.FrameLayout clCover;

  public final androidx.appcompat.widget.AppCompatImageView ivImage;

  public final androidx.appcompat.widget.AppCompatImageView ivMoreLine;

  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  public final androidx.appcompat.widget.AppCompatTextView tvLabel;

  public final androidx.appcompat.widget.AppCompatTextView tvTag;

  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Null after construction; being protected, it can be written by a subclass.
   */
  protected com.ixlalor.store.base.component.message.NotificationIEntity mnotificationEntity;

  /**
   * Seven view arguments, matched to fields by position.
   */
  protected MessagePromotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout clCover, androidx.appcompat.widget.AppCompatImageView ivImage, androidx.appcompat.widget.AppCompatImageView ivMoreLine, androidx.appcompat.widget.AppCompatTextView tvContent, androidx.appcompat.widget.AppCompatTextView tvLabel, androidx.appcompat.widget.AppCompatTextView tvTag, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.ivImage = ivImage;
    this.ivMoreLine = ivMoreLine;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setNotificationEntity(com.ixlalor.store.base.component.message.NotificationIEntity notificationEntity);

  public com.ixlalor.store.base.component.message.NotificationIEntity getNotificationEntity() {
    // Returns the stored reference as it is; no binding pass runs.
    return mnotificationEntity;
  }
}
