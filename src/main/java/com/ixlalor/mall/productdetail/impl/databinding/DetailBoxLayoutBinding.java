/*
 * Base binding for the box layout. It passes the binding component, root and local field count to
 * ViewDataBinding and stores the BoxView found in the layout.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.box.BoxView;

public abstract class DetailBoxLayoutBinding extends ViewDataBinding {
  public final BoxView boxView;

  protected DetailBoxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxView boxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxView = boxView;
  }
}
