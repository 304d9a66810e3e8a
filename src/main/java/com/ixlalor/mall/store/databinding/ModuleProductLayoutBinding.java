/*
 * Exposes the ProductView of module_product_layout as a public final field, set once by the
 * constructor that a subclass calls with the mapped view.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout module_product_layout: its views productView.
 */
public abstract class ModuleProductLayoutBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.product.ProductView productView;

  protected ModuleProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.product.ProductView productView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productView = productView;
  }
}
