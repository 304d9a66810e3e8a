/*
 * Abstract binding for one box list item whose root view is a BoxItemView, exposed as a public
 * field. It declares no binding variables.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.box.BoxItemView;

public abstract class ItemProductDetailBoxAdapterItemBinding extends ViewDataBinding {
  public final BoxItemView boxItemView;

  protected ItemProductDetailBoxAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoxItemView boxItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxItemView = boxItemView;
  }
}
