/*
 * Keeps a typed handle to the layout's TradeInView and holds a TradeInViewEntity variable, which
 * is set through an abstract setter a subclass implements and read back as stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout trade_in_store_layout: its views tradeInView.
 */
public abstract class TradeInStoreLayoutBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.tradein.TradeInView tradeInView;

  /**
   * Null after construction until a subclass writes it.
   */
  protected com.ixlalor.store.base.component.tradein.TradeInViewEntity mBindTradeInEntity;

  protected TradeInStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.tradein.TradeInView tradeInView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tradeInView = tradeInView;
  }

  public abstract void setBindTradeInEntity(com.ixlalor.store.base.component.tradein.TradeInViewEntity bindTradeInEntity);

  public com.ixlalor.store.base.component.tradein.TradeInViewEntity getBindTradeInEntity() {
    // Returns the reference without starting a binding pass.
    return mBindTradeInEntity;
  }
}
