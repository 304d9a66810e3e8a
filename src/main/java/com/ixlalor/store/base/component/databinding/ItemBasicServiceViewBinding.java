/*
 * Declares the basic-service item binding's public image and title views and the item field. A
 * subclass's setItem stores the item there and its bind pass reads it.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.basicservice.BasicServiceItemViewEntity;

public abstract class ItemBasicServiceViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Written by the subclass's setItem; it stays null until then, and the bind treats null as empty
   * text.
   */
  protected BasicServiceItemViewEntity mItem;

  protected ItemBasicServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable BasicServiceItemViewEntity Item);
}
