/*
 * Holds the fields shared by the trade-in container binding: six child views, one per trade-in
 * state, plus the entity that a concrete binding reads to pick which child is visible. A subclass
 * passes the already-resolved child views into the constructor and stores the entity through
 * setEntity. getEntity only returns what was last stored.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

public abstract class ItemProductDetailTradeInBinding extends androidx.databinding.ViewDataBinding {
  public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAnythingAppliedView
      anythingAppliedView;

  public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView
      appliedView;

  public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInCommonView
      commonView;

  public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInDeviceInView
      deviceInView;

  public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInDeviceNaView
      deviceNaView;

  public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInLocationUnavailableView
      locationUnavailableView;

  /**
   * Holds the last value given to setEntity; it is null until a subclass stores one.
   */
  protected com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity;

  /**
   * The child views arrive already resolved and cast. _localFieldCount is forwarded as the number
   * of observable slots the subclass will use.
   */
  protected ItemProductDetailTradeInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAnythingAppliedView anythingAppliedView,
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInAppliedView appliedView,
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInCommonView commonView,
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInDeviceInView deviceInView,
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInDeviceNaView deviceNaView,
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInLocationUnavailableView locationUnavailableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anythingAppliedView = anythingAppliedView;
    this.appliedView = appliedView;
    this.commonView = commonView;
    this.deviceInView = deviceInView;
    this.deviceNaView = deviceNaView;
    this.locationUnavailableView = locationUnavailableView;
  }

  /**
   * ItemProductDetailTradeInBindingImpl implements this by storing the entity, setting its dirty
   * bit and requesting a rebind that reads the entity's type.
   */
  public abstract void setEntity(
      com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity entity);

    /**
     * Returns the stored reference as is, which may be null.
     */
    public com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity getEntity() {
        return entity;
    }
}
