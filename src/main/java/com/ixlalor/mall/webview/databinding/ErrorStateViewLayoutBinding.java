/*
 * Base binding for the error state layout that exposes its icon, title, description and refresh
 * views as final fields, set once by the subclass constructor. It declares no binding variables.
 */
package com.ixlalor.mall.webview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView refreshView;

  @NonNull
  public final AppCompatTextView titleView;

  protected ErrorStateViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView descriptionView,
      AppCompatTextView refreshView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.descriptionView = descriptionView;
    this.refreshView = refreshView;
    this.titleView = titleView;
  }
}
