/*
 * Declares the abstract binding for the trade-in product item, which exposes no child views and
 * carries only the product variable; setProduct is abstract so that a subclass can mark it dirty
 * and schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout category_trade_in_product_item_layout: the module view at its root.
 */
public abstract class CategoryTradeInProductItemLayoutBinding extends ViewDataBinding {
  protected com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity mProduct;

  protected CategoryTradeInProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProduct(com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity product);

  public com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity getProduct() {
    return mProduct;
  }
}
