package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout category_navigation_layout: the module view at its root.
 */
public abstract class CategoryNavigationLayoutBinding extends ViewDataBinding {
  protected CategoryNavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
