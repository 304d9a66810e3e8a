/*
 * Base binding for a screen with a SmartRefreshLayout around a RecyclerViewInViewPager; it exposes
 * both views and holds a CategoryModel reference that the subclass's setModel fills.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.view.RecyclerViewInViewPager;
import com.ixlalor.mall.category.viewmodel.CategoryModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class CategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewInViewPager recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until setModel is called through setVariable; the subclass's executeBindings never
   * reads it.
   */
  protected CategoryModel mModel;

  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewInViewPager recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
