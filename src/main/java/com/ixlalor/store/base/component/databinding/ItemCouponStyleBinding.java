/*
 * Declares the binding holder for a coupon card: five views (title, description, date, button and
 * their container) plus two variables. The CouponItemEntity supplies the texts, and the
 * MultiCouponView supplies sizes, margins and the background. Both setters are abstract; a
 * subclass stores the value and schedules a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.mulitcoupon.CouponItemEntity;
import com.ixlalor.store.base.component.mulitcoupon.MultiCouponView;

public abstract class ItemCouponStyleBinding extends ViewDataBinding {
  public final AppCompatTextView button;

  public final ConstraintLayout container;

  public final AppCompatTextView description;

  public final AppCompatTextView dateText;

  public final AppCompatTextView titleText;

  /**
   * mCoupon and mCouponView are set independently, and both start null until their setters run.
   */
  protected CouponItemEntity mCoupon;

  protected MultiCouponView mCouponView;

  protected ItemCouponStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView button, ConstraintLayout container, AppCompatTextView description,
      AppCompatTextView dateText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.description = description;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  public abstract void setCoupon(CouponItemEntity coupon);

  public abstract void setCouponView(MultiCouponView couponView);
}
