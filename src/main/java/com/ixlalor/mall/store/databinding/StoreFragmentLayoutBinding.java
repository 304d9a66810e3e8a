/*
 * Exposes the views of store_fragment_layout as final fields: a ConstraintLayout, several image
 * views, a FrameLayout, a LinearLayout, a TabLayout, a ViewPager2, and two ViewStubProxy wrappers
 * for layouts that are inflated only when asked. The constructor passes the binding component,
 * root and field count to ViewDataBinding and stores every argument unchanged.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout store_fragment_layout: its views topBar, ivButton, iconSearch, shoppingCarLayout, badgeView, storeTabLl, tabLayout, storeViewPager, loginBarStub, switchNowStub.
 */
public abstract class StoreFragmentLayoutBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout topBar;

  public final androidx.appcompat.widget.AppCompatImageView ivButton;

  public final androidx.appcompat.widget.AppCompatImageView iconSearch;

  public final android.widget.FrameLayout shoppingCarLayout;

  public final androidx.appcompat.widget.AppCompatImageView badgeView;

  public final android.widget.LinearLayout storeTabLl;

  public final com.google.android.material.tabs.TabLayout tabLayout;

  public final androidx.viewpager2.widget.ViewPager2 storeViewPager;

  /**
   * A ViewStubProxy, not a view: its stub inflates only on demand, and its getBinding stays null
   * until then or when the inflated layout has no binding.
   */
  public final androidx.databinding.ViewStubProxy loginBarStub;

  /**
   * Same lazy wrapper as loginBarStub; the subclass links it to this containing binding.
   */
  public final androidx.databinding.ViewStubProxy switchNowStub;

  protected StoreFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout topBar, androidx.appcompat.widget.AppCompatImageView ivButton, androidx.appcompat.widget.AppCompatImageView iconSearch, android.widget.FrameLayout shoppingCarLayout, androidx.appcompat.widget.AppCompatImageView badgeView, android.widget.LinearLayout storeTabLl, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 storeViewPager, androidx.databinding.ViewStubProxy loginBarStub, androidx.databinding.ViewStubProxy switchNowStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.ivButton = ivButton;
    this.iconSearch = iconSearch;
    this.shoppingCarLayout = shoppingCarLayout;
    this.badgeView = badgeView;
    this.storeTabLl = storeTabLl;
    this.tabLayout = tabLayout;
    this.storeViewPager = storeViewPager;
    this.loginBarStub = loginBarStub;
    this.switchNowStub = switchNowStub;
  }
}
