package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout module_product_image__layout: the module view at its root.
 */
public abstract class ModuleProductImageLayoutBinding extends ViewDataBinding {
  protected ModuleProductImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
