/*
 * Base binding for the random purchase layout. It passes the binding component, root and local
 * field count to ViewDataBinding and keeps the RandomPurchaseView passed in as a public final
 * field.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.radompurchase.RandomPurchaseView;

public abstract class DetailBenefitsRandomPurchaseBinding extends ViewDataBinding {
  public final RandomPurchaseView randomPurchaseView;

  protected DetailBenefitsRandomPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RandomPurchaseView randomPurchaseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.randomPurchaseView = randomPurchaseView;
  }
}
