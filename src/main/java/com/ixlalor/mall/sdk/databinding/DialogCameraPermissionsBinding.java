/*
 * Holds the camera permission dialog's title and content text views as typed final fields. The
 * subclass sets them once, so callers can fill them in code.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_camera_permissions: camera permission statement.
 */
public abstract class DialogCameraPermissionsBinding extends ViewDataBinding {
  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvContent;

  protected DialogCameraPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }
}
