/*
 * Abstract holder for one inflated layout: a subclass constructor looks up eight views and passes
 * them here, where each is kept in a public final field for callers to read. Two layout variables,
 * an order entity and the email subscribe view, live in protected fields that only the subclass
 * setters write. The getters here just return whatever was last set, or null before any setter
 * call.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of account_email_subscribe_view (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class AccountEmailSubscribeViewBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

  public final androidx.constraintlayout.widget.ConstraintLayout clTop;

  public final androidx.appcompat.widget.AppCompatTextView tvBtnFirst;

  public final androidx.appcompat.widget.AppCompatTextView tvBtnSecond;

  public final androidx.appcompat.widget.AppCompatTextView tvSubTitleFirst;

  public final androidx.appcompat.widget.AppCompatTextView tvSubTitleSecond;

  public final androidx.appcompat.widget.AppCompatTextView tvTitleFirst;

  public final androidx.appcompat.widget.AppCompatTextView tvTitleSecond;

  protected com.ixlalor.store.base.component.account.AccountOrderEntity orderEntity;

  protected com.ixlalor.store.account.view.EMailSubscribeView eMailSubscribeView;

  /**
   * The view arguments must arrive in this exact order, since each is stored in the field of the
   * same name. _localFieldCount tells the base class how many observable values the subclass will
   * watch.
   */
  protected AccountEmailSubscribeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBottom, androidx.constraintlayout.widget.ConstraintLayout clTop, androidx.appcompat.widget.AppCompatTextView tvBtnFirst, androidx.appcompat.widget.AppCompatTextView tvBtnSecond, androidx.appcompat.widget.AppCompatTextView tvSubTitleFirst, androidx.appcompat.widget.AppCompatTextView tvSubTitleSecond, androidx.appcompat.widget.AppCompatTextView tvTitleFirst, androidx.appcompat.widget.AppCompatTextView tvTitleSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.tvBtnFirst = tvBtnFirst;
    this.tvBtnSecond = tvBtnSecond;
    this.tvSubTitleFirst = tvSubTitleFirst;
    this.tvSubTitleSecond = tvSubTitleSecond;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  /**
   * Abstract, so the subclass decides what storing the value triggers; writing orderEntity
   * directly from a subclass would skip whatever the implementing setter does beyond the
   * assignment.
   */
  public abstract void setOrderEntity(com.ixlalor.store.base.component.account.AccountOrderEntity orderEntity);

  public com.ixlalor.store.base.component.account.AccountOrderEntity getOrderEntity() {
    return orderEntity;
  }

  public abstract void setEmailSubscribeView(com.ixlalor.store.account.view.EMailSubscribeView emailSubscribeView);

  public com.ixlalor.store.account.view.EMailSubscribeView getEmailSubscribeView() {
    return eMailSubscribeView;
  }
}
