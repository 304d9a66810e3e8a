package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_multi_coupon (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemMultiCouponBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleFourteen;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding singleStyle5;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleEleven;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleEight;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleSix;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleTwelve;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleNine;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleSeven;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleThirteen;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleTen;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.LinearLayout infoLayout;

  public final android.widget.LinearLayout priceLayout;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  protected com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity mEntity;

  protected ItemMultiCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleFourteen, com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding singleStyle5, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleEleven, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleEight, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleSix, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleTwelve, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleNine, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleSeven, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleThirteen, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding styleTen, android.widget.LinearLayout contentLayout, android.widget.LinearLayout infoLayout, android.widget.LinearLayout priceLayout, androidx.appcompat.widget.AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleFourteen = styleFourteen;
    this.singleStyle5 = singleStyle5;
    this.styleEleven = styleEleven;
    this.styleEight = styleEight;
    this.styleSix = styleSix;
    this.styleTwelve = styleTwelve;
    this.styleNine = styleNine;
    this.styleSeven = styleSeven;
    this.styleThirteen = styleThirteen;
    this.styleTen = styleTen;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.titleView = titleView;
  }

  public abstract void setMultiCouponEntity(com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity multiCouponEntity);

  public com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity getMultiCouponEntity() {
    return mEntity;
  }
}
