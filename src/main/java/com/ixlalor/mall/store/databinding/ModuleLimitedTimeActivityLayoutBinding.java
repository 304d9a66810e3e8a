package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout module_limited_time_activity_layout: the module view at its root.
 */
public abstract class ModuleLimitedTimeActivityLayoutBinding extends ViewDataBinding {
  protected ModuleLimitedTimeActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
