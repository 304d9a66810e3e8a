package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of account_orders_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class AccountOrdersViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clBtnContainer;

  public final androidx.constraintlayout.widget.ConstraintLayout clMoreItems;

  public final androidx.appcompat.widget.AppCompatTextView actionButton;

  public final androidx.appcompat.widget.AppCompatTextView btnAction;

  public final androidx.appcompat.widget.AppCompatTextView etaTitle;

  public final androidx.appcompat.widget.AppCompatTextView headerTitle;

  public final androidx.appcompat.widget.AppCompatImageView helpIcon;

  public final androidx.appcompat.widget.AppCompatImageView ivHelp;

  public final androidx.appcompat.widget.AppCompatImageView ivProduct;

  public final androidx.appcompat.widget.AppCompatImageView ivSchedule;

  public final androidx.appcompat.widget.AppCompatImageView ivTitleArrow;

  public final androidx.appcompat.widget.AppCompatImageView moreIcon;

  public final androidx.appcompat.widget.AppCompatImageView productImage;

  public final androidx.appcompat.widget.AppCompatImageView createTime;

  public final androidx.appcompat.widget.AppCompatImageView depositPaid;

  public final android.view.View line;

  public final android.view.View line2;

  public final androidx.constraintlayout.widget.ConstraintLayout orderLayout1;

  public final com.google.android.material.button.MaterialButton infoLabel;

  public final androidx.appcompat.widget.AppCompatTextView mainTitle;

  public final androidx.appcompat.widget.AppCompatTextView priceText;

  public final androidx.appcompat.widget.AppCompatTextView totalText;

  public final androidx.appcompat.widget.AppCompatTextView tvCreateTime;

  public final androidx.appcompat.widget.AppCompatTextView tvDepositPaid;

  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  public final androidx.appcompat.widget.AppCompatTextView tvExpiredTime;

  public final android.widget.TextView tvItemCount;

  public final androidx.appcompat.widget.AppCompatTextView tvItemInfo;

  public final android.widget.TextView tvItemName;

  public final android.widget.TextView tvItemPrice;

  public final androidx.appcompat.widget.AppCompatTextView tvMainTitle;

  public final androidx.appcompat.widget.AppCompatImageView viewMoreIvArrow;

  public final androidx.constraintlayout.widget.ConstraintLayout etaLayout;

  protected com.ixlalor.store.base.component.account.AccountOrderEntity mEntity;

  protected com.ixlalor.store.base.component.account.AccountOrderView mView;

  protected com.ixlalor.store.base.component.account.AccountOrderView mOrderView;

  protected AccountOrdersViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBtnContainer, androidx.constraintlayout.widget.ConstraintLayout clMoreItems, androidx.appcompat.widget.AppCompatTextView actionButton, androidx.appcompat.widget.AppCompatTextView btnAction, androidx.appcompat.widget.AppCompatTextView etaTitle, androidx.appcompat.widget.AppCompatTextView headerTitle, androidx.appcompat.widget.AppCompatImageView helpIcon, androidx.appcompat.widget.AppCompatImageView ivHelp, androidx.appcompat.widget.AppCompatImageView ivProduct, androidx.appcompat.widget.AppCompatImageView ivSchedule, androidx.appcompat.widget.AppCompatImageView ivTitleArrow, androidx.appcompat.widget.AppCompatImageView moreIcon, androidx.appcompat.widget.AppCompatImageView productImage, androidx.appcompat.widget.AppCompatImageView createTime, androidx.appcompat.widget.AppCompatImageView depositPaid, android.view.View line, android.view.View line2, androidx.constraintlayout.widget.ConstraintLayout orderLayout1, com.google.android.material.button.MaterialButton infoLabel, androidx.appcompat.widget.AppCompatTextView mainTitle, androidx.appcompat.widget.AppCompatTextView priceText, androidx.appcompat.widget.AppCompatTextView totalText, androidx.appcompat.widget.AppCompatTextView tvCreateTime, androidx.appcompat.widget.AppCompatTextView tvDepositPaid, androidx.constraintlayout.widget.ConstraintLayout titleLayout, androidx.appcompat.widget.AppCompatTextView tvExpiredTime, android.widget.TextView tvItemCount, androidx.appcompat.widget.AppCompatTextView tvItemInfo, android.widget.TextView tvItemName, android.widget.TextView tvItemPrice, androidx.appcompat.widget.AppCompatTextView tvMainTitle, androidx.appcompat.widget.AppCompatImageView viewMoreIvArrow, androidx.constraintlayout.widget.ConstraintLayout etaLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnContainer = clBtnContainer;
    this.clMoreItems = clMoreItems;
    this.actionButton = actionButton;
    this.btnAction = btnAction;
    this.etaTitle = etaTitle;
    this.headerTitle = headerTitle;
    this.helpIcon = helpIcon;
    this.ivHelp = ivHelp;
    this.ivProduct = ivProduct;
    this.ivSchedule = ivSchedule;
    this.ivTitleArrow = ivTitleArrow;
    this.moreIcon = moreIcon;
    this.productImage = productImage;
    this.createTime = createTime;
    this.depositPaid = depositPaid;
    this.line = line;
    this.line2 = line2;
    this.orderLayout1 = orderLayout1;
    this.infoLabel = infoLabel;
    this.mainTitle = mainTitle;
    this.priceText = priceText;
    this.totalText = totalText;
    this.tvCreateTime = tvCreateTime;
    this.tvDepositPaid = tvDepositPaid;
    this.titleLayout = titleLayout;
    this.tvExpiredTime = tvExpiredTime;
    this.tvItemCount = tvItemCount;
    this.tvItemInfo = tvItemInfo;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvMainTitle = tvMainTitle;
    this.viewMoreIvArrow = viewMoreIvArrow;
    this.etaLayout = etaLayout;
  }

  public abstract void setEntity(com.ixlalor.store.base.component.account.AccountOrderEntity entity);

  public com.ixlalor.store.base.component.account.AccountOrderEntity getEntity() {
    return mEntity;
  }

  public abstract void setView(com.ixlalor.store.base.component.account.AccountOrderView view);

  public com.ixlalor.store.base.component.account.AccountOrderView getView() {
    return mView;
  }

  public void setOrderView(com.ixlalor.store.base.component.account.AccountOrderView orderView) {
    // this variable is used by another variant of the layout only
  }

  public com.ixlalor.store.base.component.account.AccountOrderView getOrderView() {
    return mOrderView;
  }
}
