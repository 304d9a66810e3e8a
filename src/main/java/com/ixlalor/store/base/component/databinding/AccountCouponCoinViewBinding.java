/*
 * Exposes fourteen views of the coupon and coin layout as final fields, plus the entity and view
 * variables. The constructor stores the views a subclass has already located, in argument order.
 * The setters are abstract so the subclass can record the value and schedule a rebind. The getters
 * return the protected fields directly, which are null before their setter runs.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of account_coupon_coin_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class AccountCouponCoinViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout coinContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout couponContainer;

  public final androidx.appcompat.widget.AppCompatImageView ivCoin;

  public final androidx.appcompat.widget.AppCompatImageView ivCoupon;

  public final androidx.appcompat.widget.AppCompatImageView ivMadel;

  public final android.view.View line;

  /**
   * left is a plain View but right is a ConstraintLayout, so the two need different casts if they
   * are treated as containers.
   */
  public final android.view.View left;

  public final androidx.constraintlayout.widget.ConstraintLayout right;

  public final androidx.appcompat.widget.AppCompatTextView tvCoinNum;

  public final androidx.appcompat.widget.AppCompatTextView tvCoinText;

  public final androidx.appcompat.widget.AppCompatTextView tvCouponAcquired;

  public final androidx.appcompat.widget.AppCompatTextView tvCouponText;

  public final androidx.appcompat.widget.AppCompatTextView tvFreeShipping;

  public final androidx.appcompat.widget.AppCompatTextView tvWorth;

  /**
   * The subclass setter assigns this field, and getEntity reads it.
   */
  protected com.ixlalor.store.base.component.account.AccountCouponCoinEntity entity;

  /**
   * This holds the AccountCouponCoinView given to setView, and it is null until then.
   */
  protected com.ixlalor.store.base.component.account.AccountCouponCoinView view;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each later argument must match its
   * field's position.
   */
  protected AccountCouponCoinViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout coinContainer, androidx.constraintlayout.widget.ConstraintLayout couponContainer, androidx.appcompat.widget.AppCompatImageView ivCoin, androidx.appcompat.widget.AppCompatImageView ivCoupon, androidx.appcompat.widget.AppCompatImageView ivMadel, android.view.View line, android.view.View left, androidx.constraintlayout.widget.ConstraintLayout right, androidx.appcompat.widget.AppCompatTextView tvCoinNum, androidx.appcompat.widget.AppCompatTextView tvCoinText, androidx.appcompat.widget.AppCompatTextView tvCouponAcquired, androidx.appcompat.widget.AppCompatTextView tvCouponText, androidx.appcompat.widget.AppCompatTextView tvFreeShipping, androidx.appcompat.widget.AppCompatTextView tvWorth) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment runs once; the final fields never change afterwards.
    this.coinContainer = coinContainer;
    this.couponContainer = couponContainer;
    this.ivCoin = ivCoin;
    this.ivCoupon = ivCoupon;
    this.ivMadel = ivMadel;
    this.line = line;
    this.left = left;
    this.right = right;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinText = tvCoinText;
    this.tvCouponAcquired = tvCouponAcquired;
    this.tvCouponText = tvCouponText;
    this.tvFreeShipping = tvFreeShipping;
    this.tvWorth = tvWorth;
  }

  /**
   * This is abstract so the implementing class can set its dirty bit and request a rebind.
   */
  public abstract void setEntity(com.ixlalor.store.base.component.account.AccountCouponCoinEntity entity);

  public com.ixlalor.store.base.component.account.AccountCouponCoinEntity getEntity() {
    return entity;
  }

  /**
   * The rule is the same as for setEntity, but for the view variable.
   */
  public abstract void setView(com.ixlalor.store.base.component.account.AccountCouponCoinView view);

  public com.ixlalor.store.base.component.account.AccountCouponCoinView getView() {
    return view;
  }
}
