/*
 * Exposes thirty-three views of the orders layout as final fields and holds three variables:
 * entity, view and orderView. The constructor only stores the views passed in by a subclass, in
 * argument order. setEntity is abstract, so the subclass stores mEntity and schedules a rebind.
 * setView hands its argument to setOrderView, so both names reach one overridable method. The
 * getters return the m-prefixed fields as a subclass leaves them.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of account_orders_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class AccountOrdersViewBinding extends ViewDataBinding {
  /**
   * The containers, text views and icons are all exposed separately, so callers can change one
   * part of an order card without going through the binding.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout clBtnContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout etaLayout;

  public final androidx.appcompat.widget.AppCompatTextView tvItemCount;

  public final androidx.appcompat.widget.AppCompatTextView tvCreateTime;

  public final androidx.appcompat.widget.AppCompatTextView tvItemName;

  public final androidx.appcompat.widget.AppCompatTextView tvItemInfo;

  public final androidx.appcompat.widget.AppCompatImageView ivHelp;

  public final androidx.appcompat.widget.AppCompatImageView ivTitleArrow;

  public final androidx.appcompat.widget.AppCompatImageView ivProduct;

  /**
   * The five schedule icons are separate fields rather than an array, so each is reached by its
   * own name.
   */
  public final androidx.appcompat.widget.AppCompatImageView scheduleIcon1;

  public final androidx.appcompat.widget.AppCompatImageView scheduleIcon2;

  public final androidx.appcompat.widget.AppCompatImageView scheduleIcon3;

  public final androidx.appcompat.widget.AppCompatImageView scheduleIcon4;

  public final androidx.appcompat.widget.AppCompatImageView scheduleIcon5;

  public final androidx.appcompat.widget.AppCompatImageView ivSchedule;

  public final android.view.View line;

  public final android.view.View line2;

  public final androidx.constraintlayout.widget.ConstraintLayout orderLayout1;

  /**
   * btnAction is a MaterialButton, so Material button styling calls work on it without a cast.
   */
  public final com.google.android.material.button.MaterialButton btnAction;

  public final androidx.appcompat.widget.AppCompatTextView tvItemPrice;

  public final androidx.appcompat.widget.AppCompatTextView tvExpiredTime;

  public final androidx.appcompat.widget.AppCompatTextView tvMainTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvViewMore;

  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  public final androidx.appcompat.widget.AppCompatTextView tvTotal;

  /**
   * Unlike the other texts, the three schedule texts are typed as plain TextView.
   */
  public final android.widget.TextView tvScheduleTime;

  public final androidx.appcompat.widget.AppCompatTextView tvDepositPaid;

  public final android.widget.TextView tvScheduleTitle;

  public final android.widget.TextView tvScheduleContent;

  public final androidx.appcompat.widget.AppCompatTextView tvMoreItems;

  public final androidx.appcompat.widget.AppCompatImageView viewMoreIvArrow;

  public final androidx.constraintlayout.widget.ConstraintLayout clMoreItems;

  /**
   * These fields use an m prefix, unlike the other bindings of this module, so subclass code must
   * assign mEntity, mView and mOrderView.
   */
  protected com.ixlalor.store.base.component.account.AccountOrderEntity mEntity;

  /**
   * This is returned by getView, and this class never assigns it.
   */
  protected com.ixlalor.store.base.component.account.AccountOrderView mView;

  /**
   * This is returned by getOrderView, and it is null unless a subclass stores it.
   */
  protected com.ixlalor.store.base.component.account.AccountOrderView mOrderView;

  /**
   * _localFieldCount is passed to ViewDataBinding, and the thirty-three views follow in field
   * order; swapping two arguments of the same type would silently swap the fields.
   */
  protected AccountOrdersViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBtnContainer, androidx.constraintlayout.widget.ConstraintLayout etaLayout, androidx.appcompat.widget.AppCompatTextView tvItemCount, androidx.appcompat.widget.AppCompatTextView tvCreateTime, androidx.appcompat.widget.AppCompatTextView tvItemName, androidx.appcompat.widget.AppCompatTextView tvItemInfo, androidx.appcompat.widget.AppCompatImageView ivHelp, androidx.appcompat.widget.AppCompatImageView ivTitleArrow, androidx.appcompat.widget.AppCompatImageView ivProduct, androidx.appcompat.widget.AppCompatImageView scheduleIcon1, androidx.appcompat.widget.AppCompatImageView scheduleIcon2, androidx.appcompat.widget.AppCompatImageView scheduleIcon3, androidx.appcompat.widget.AppCompatImageView scheduleIcon4, androidx.appcompat.widget.AppCompatImageView scheduleIcon5, androidx.appcompat.widget.AppCompatImageView ivSchedule, android.view.View line, android.view.View line2, androidx.constraintlayout.widget.ConstraintLayout orderLayout1, com.google.android.material.button.MaterialButton btnAction, androidx.appcompat.widget.AppCompatTextView tvItemPrice, androidx.appcompat.widget.AppCompatTextView tvExpiredTime, androidx.appcompat.widget.AppCompatTextView tvMainTitle, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvViewMore, androidx.constraintlayout.widget.ConstraintLayout titleLayout, androidx.appcompat.widget.AppCompatTextView tvTotal, android.widget.TextView tvScheduleTime, androidx.appcompat.widget.AppCompatTextView tvDepositPaid, android.widget.TextView tvScheduleTitle, android.widget.TextView tvScheduleContent, androidx.appcompat.widget.AppCompatTextView tvMoreItems, androidx.appcompat.widget.AppCompatImageView viewMoreIvArrow, androidx.constraintlayout.widget.ConstraintLayout clMoreItems) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once; being final, it cannot be re-pointed later.
    this.clBtnContainer = clBtnContainer;
    this.etaLayout = etaLayout;
    this.tvItemCount = tvItemCount;
    this.tvCreateTime = tvCreateTime;
    this.tvItemName = tvItemName;
    this.tvItemInfo = tvItemInfo;
    this.ivHelp = ivHelp;
    this.ivTitleArrow = ivTitleArrow;
    this.ivProduct = ivProduct;
    this.scheduleIcon1 = scheduleIcon1;
    this.scheduleIcon2 = scheduleIcon2;
    this.scheduleIcon3 = scheduleIcon3;
    this.scheduleIcon4 = scheduleIcon4;
    this.scheduleIcon5 = scheduleIcon5;
    this.ivSchedule = ivSchedule;
    this.line = line;
    this.line2 = line2;
    this.orderLayout1 = orderLayout1;
    this.btnAction = btnAction;
    this.tvItemPrice = tvItemPrice;
    this.tvExpiredTime = tvExpiredTime;
    this.tvMainTitle = tvMainTitle;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
    this.titleLayout = titleLayout;
    this.tvTotal = tvTotal;
    this.tvScheduleTime = tvScheduleTime;
    this.tvDepositPaid = tvDepositPaid;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvScheduleContent = tvScheduleContent;
    this.tvMoreItems = tvMoreItems;
    this.viewMoreIvArrow = viewMoreIvArrow;
    this.clMoreItems = clMoreItems;
  }

  /**
   * This stays abstract so the implementing class controls the dirty flag and rebind for the
   * entity.
   */
  public abstract void setEntity(com.ixlalor.store.base.component.account.AccountOrderEntity entity);

  public com.ixlalor.store.base.component.account.AccountOrderEntity getEntity() {
    return mEntity;
  }

  /**
   * Because the call goes to setOrderView, a subclass override of that method receives values set
   * under either variable name.
   */
  public void setView(com.ixlalor.store.base.component.account.AccountOrderView view) {
    // the sw650dp variant names this variable orderView
    setOrderView(view);
  }

  /**
   * This returns mView unchanged.
   */
  public com.ixlalor.store.base.component.account.AccountOrderView getView() {
    return mView;
  }

  /**
   * The method is public and not final, so a subclass can replace this empty body.
   */
  public void setOrderView(com.ixlalor.store.base.component.account.AccountOrderView orderView) {
    // this variable is used by another variant of the layout only
  }

  /**
   * This returns mOrderView unchanged.
   */
  public com.ixlalor.store.base.component.account.AccountOrderView getOrderView() {
    return mOrderView;
  }
}
