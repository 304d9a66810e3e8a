/*
 * Base binding for the product detail activity layout. It passes the binding component, root view
 * and local field count to ViewDataBinding and exposes the root RelativeLayout as rootLayout.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
