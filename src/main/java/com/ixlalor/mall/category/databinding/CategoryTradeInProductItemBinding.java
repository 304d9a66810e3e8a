/*
 * Holds the one CategoryTradeInProductView of the trade-in product item layout as a public final
 * field, assigned once in the constructor from the view handed in by
 * CategoryTradeInProductItemBindingImpl.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.categoryProduct.CategoryTradeInProductView;

public abstract class CategoryTradeInProductItemBinding extends ViewDataBinding {
  public final CategoryTradeInProductView productView;

  protected CategoryTradeInProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CategoryTradeInProductView productView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productView = productView;
  }
}
