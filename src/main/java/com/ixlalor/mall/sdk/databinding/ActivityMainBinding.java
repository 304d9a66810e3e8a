/*
 * Exposes the main screen's pager, tab strip and frame container as final fields set once by the
 * constructor. The implementation fills them from slots 1, 2 and 3 of its binding array.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.store.base.component.tab.view.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final FrameLayout fragmentContainer;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, TabLayout tabLayout, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.fragmentContainer = fragmentContainer;
  }
}
