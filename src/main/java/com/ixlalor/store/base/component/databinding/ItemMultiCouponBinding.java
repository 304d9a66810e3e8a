/*
 * Declares the views of a multi-coupon layout, most of them nested coupon bindings rather than
 * plain views. Nine use ItemCouponStyleBinding and one, couponOne, uses
 * ItemCouponStyleSingleBinding. Three LinearLayout containers and a title text complete the set.
 * The subclass passes them into the constructor in the declared order and implements
 * setMultiCouponEntity. That setter fills the single variable field mEntity, which
 * getMultiCouponEntity returns.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_multi_coupon (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemMultiCouponBinding extends ViewDataBinding {
  /**
   * Holds another binding object, not a view; its own views and variables are reached through it.
   */
  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourFourth;

  /**
   * The only coupon field of the single style type; the other nine share ItemCouponStyleBinding.
   */
  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding couponOne;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourFirst;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponThreeFirst;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponTwoFirst;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourSecond;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponThreeSecond;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponTwoSecond;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourThird;

  public final com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponThreeThird;

  /**
   * Plain containers typed only as LinearLayout; this class assigns them no content.
   */
  public final android.widget.LinearLayout layoutCouponFour;

  public final android.widget.LinearLayout layoutCouponThree;

  public final android.widget.LinearLayout layoutCouponTwo;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  /**
   * Backs both the abstract setMultiCouponEntity and the getter despite the shorter name; null
   * until the subclass setter runs.
   */
  protected com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity mEntity;

  /**
   * Ten of the parameters share ItemCouponStyleBinding, so an argument passed out of order still
   * compiles and lands under another field name.
   */
  protected ItemMultiCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourFourth, com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding couponOne, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourFirst, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponThreeFirst, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponTwoFirst, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourSecond, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponThreeSecond, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponTwoSecond, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponFourThird, com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding couponThreeThird, android.widget.LinearLayout layoutCouponFour, android.widget.LinearLayout layoutCouponThree, android.widget.LinearLayout layoutCouponTwo, androidx.appcompat.widget.AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponFourFourth = couponFourFourth;
    this.couponOne = couponOne;
    this.couponFourFirst = couponFourFirst;
    this.couponThreeFirst = couponThreeFirst;
    this.couponTwoFirst = couponTwoFirst;
    this.couponFourSecond = couponFourSecond;
    this.couponThreeSecond = couponThreeSecond;
    this.couponTwoSecond = couponTwoSecond;
    this.couponFourThird = couponFourThird;
    this.couponThreeThird = couponThreeThird;
    this.layoutCouponFour = layoutCouponFour;
    this.layoutCouponThree = layoutCouponThree;
    this.layoutCouponTwo = layoutCouponTwo;
    this.titleView = titleView;
  }

  /**
   * The only variable setter in this class; it is abstract so the subclass can request a rebind
   * after storing the value.
   */
  public abstract void setMultiCouponEntity(com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity multiCouponEntity);

  /**
   * Reads mEntity directly, so the result reflects the last value the subclass stored, or null.
   */
  public com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity getMultiCouponEntity() {
    return mEntity;
  }
}
