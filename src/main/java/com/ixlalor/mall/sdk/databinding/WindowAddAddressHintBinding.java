package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of window_add_address_hint: the hint bubble over the add-address form (tap closes it).
 */
public abstract class WindowAddAddressHintBinding extends ViewDataBinding {
  public final android.widget.FrameLayout rootLayout;

  public final android.widget.TextView hintText;

  protected WindowAddAddressHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout,
      android.widget.TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.hintText = hintText;
  }
}
