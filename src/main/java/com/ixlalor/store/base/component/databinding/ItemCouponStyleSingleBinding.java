/*
 * Declares a binding holder for a coupon card with the same five views as ItemCouponStyleBinding:
 * title, description, date text, button and their container. It also has the same two variables: a
 * MultiCouponView for layout values and a CouponItemEntity for the texts. Both setters are
 * abstract, so a subclass decides how the values reach the views.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity;
import com.ixlalor.store.base.component.mulitcoupon.MultiCouponView;

public abstract class ItemCouponStyleSingleBinding extends ViewDataBinding {
  public final AppCompatTextView button;

  public final ConstraintLayout container;

  public final AppCompatTextView description;

  public final AppCompatTextView dateText;

  public final AppCompatTextView titleText;

  /**
   * Both variables stay null until their setters are called.
   */
  protected MultiCouponView mCouponView;

  protected CouponItemEntity mCoupon;

  protected ItemCouponStyleSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView button, ConstraintLayout container, AppCompatTextView description,
      AppCompatTextView dateText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.description = description;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  public abstract void setCouponView(MultiCouponView couponView);

  public abstract void setCoupon(CouponItemEntity coupon);
}
