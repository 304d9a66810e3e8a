package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout module_hot_sale_layout: the module view at its root.
 */
public abstract class ModuleHotSaleLayoutBinding extends ViewDataBinding {
  protected ModuleHotSaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
