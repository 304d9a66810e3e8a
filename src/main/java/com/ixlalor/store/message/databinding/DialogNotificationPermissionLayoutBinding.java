/*
 * Holds the four views of the notification-permission dialog as final fields that the subclass
 * constructor fills once from its mapped array. The layout has no variables, so callers work with
 * these fields directly.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_notification_permission_layout: its views ivClose, tvTitle, tvDesc, tvAllow.
 */
public abstract class DialogNotificationPermissionLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvDesc;

  public final androidx.appcompat.widget.AppCompatTextView tvAllow;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it; the Impl
   * passes 0.
   */
  protected DialogNotificationPermissionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvAllow = tvAllow;
  }
}
