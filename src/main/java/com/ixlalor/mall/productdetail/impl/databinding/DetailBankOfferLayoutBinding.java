/*
 * Base binding for the bank offers layout. It passes the binding component, root and local field
 * count to ViewDataBinding and keeps the BankOffersView found in the layout.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.bankoffers.BankOffersView;

public abstract class DetailBankOfferLayoutBinding extends ViewDataBinding {
  public final BankOffersView bankOffersView;

  protected DetailBankOfferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankOffersView bankOffersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankOffersView = bankOffersView;
  }
}
