/*
 * Base binding for a header-and-pager layout: it exposes a pager, a top bar, three icon views, a
 * tab strip with its container and a title, plus a protected CategoryModel that the subclass's
 * setModel fills. The subclass resolves all eight views from the inflated layout and hands them to
 * the protected constructor in the order of its parameters.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlalor.mall.category.viewmodel.CategoryModel;

@SuppressWarnings("unchecked")
public abstract class CategoryMainFragmentEuBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass's executeBindings reads this to set the search and cart icon visibility; when it
   * is null, both icons get the loading default of false.
   */
  protected CategoryModel mModel;

  protected CategoryMainFragmentEuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager, ConstraintLayout appBar,
      AppCompatImageView searchIcon, AppCompatImageView buttonIcon, AppCompatImageView cartIcon,
      LinearLayout tabContainer, TabLayout tabLayout, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.appBar = appBar;
    this.searchIcon = searchIcon;
    this.buttonIcon = buttonIcon;
    this.cartIcon = cartIcon;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }
}
