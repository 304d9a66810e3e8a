/*
 * Base binding for the checkbox layout. It passes the binding component, root and local field
 * count to ViewDataBinding and keeps the CheckboxView it receives as a public final field.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.checkbox.CheckboxView;

public abstract class DetailCheckBoxBinding extends ViewDataBinding {
  public final CheckboxView checkboxView;

  protected DetailCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckboxView checkboxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxView = checkboxView;
  }
}
