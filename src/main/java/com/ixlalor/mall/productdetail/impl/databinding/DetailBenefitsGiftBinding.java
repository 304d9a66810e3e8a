/*
 * Base binding for the gift benefits layout. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and keeps the supplied BenefitsGiftView for callers.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.benefitsgift.BenefitsGiftView;

public abstract class DetailBenefitsGiftBinding extends ViewDataBinding {
  public final BenefitsGiftView benefitsGiftView;

  protected DetailBenefitsGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BenefitsGiftView benefitsGiftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsGiftView = benefitsGiftView;
  }
}
