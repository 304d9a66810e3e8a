/*
 * Base binding for the benefits details list layout. It passes the binding component, root and
 * local field count to ViewDataBinding and keeps the BenefitsDetailsView it is given.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.benefitsdetails.BenefitsDetailsView;

public abstract class DetailBenefitsDetailsListLayoutBinding extends ViewDataBinding {
  public final BenefitsDetailsView benefitsDetailsView;

  protected DetailBenefitsDetailsListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BenefitsDetailsView benefitsDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsDetailsView = benefitsDetailsView;
  }
}
