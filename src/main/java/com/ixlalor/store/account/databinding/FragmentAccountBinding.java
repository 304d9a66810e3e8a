/*
 * Abstract holder for the account page layout: a subclass looks up nine views and passes them to
 * the constructor, which keeps each in a public final field for page code to use. The views
 * include a pull-to-refresh container, a user info view, a not-logged-in block with title,
 * subtitle and button, a RecyclerView list and a loading area. There are no layout variables, so
 * everything on screen is set by code outside this class.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_account: its views refreshLayout, content, userInfoView, clNotLogin, tvLoginTitle, tvLoginSubtitle, tvLoginBtn, rvAccount, llyLoading.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public final android.widget.LinearLayout content;

  public final com.ixlalor.store.base.component.account.AccountUserInfoView userInfoView;

  public final androidx.constraintlayout.widget.ConstraintLayout clNotLogin;

  public final androidx.appcompat.widget.AppCompatTextView tvLoginTitle;

  public final androidx.appcompat.widget.AppCompatTextView tvLoginSubtitle;

  public final androidx.appcompat.widget.AppCompatTextView tvLoginBtn;

  public final androidx.recyclerview.widget.RecyclerView rvAccount;

  public final android.widget.LinearLayout llyLoading;

  /**
   * Each argument is stored in the same-named field in the order given, so a subclass must pass
   * tvLoginTitle, tvLoginSubtitle and tvLoginBtn in that order.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.LinearLayout content, com.ixlalor.store.base.component.account.AccountUserInfoView userInfoView, androidx.constraintlayout.widget.ConstraintLayout clNotLogin, androidx.appcompat.widget.AppCompatTextView tvLoginTitle, androidx.appcompat.widget.AppCompatTextView tvLoginSubtitle, androidx.appcompat.widget.AppCompatTextView tvLoginBtn, androidx.recyclerview.widget.RecyclerView rvAccount, android.widget.LinearLayout llyLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.content = content;
    this.userInfoView = userInfoView;
    this.clNotLogin = clNotLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginSubtitle = tvLoginSubtitle;
    this.tvLoginBtn = tvLoginBtn;
    this.rvAccount = rvAccount;
    this.llyLoading = llyLoading;
  }
}
