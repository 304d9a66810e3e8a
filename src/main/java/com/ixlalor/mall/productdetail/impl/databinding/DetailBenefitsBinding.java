/*
 * Base binding for the benefits layout, whose root is a BenefitsView. The constructor passes
 * component, root and field count to ViewDataBinding and stores that view.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.benefits.BenefitsView;

public abstract class DetailBenefitsBinding extends ViewDataBinding {
  public final BenefitsView benefitsView;

  protected DetailBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BenefitsView benefitsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsView = benefitsView;
  }
}
