/*
 * Exposes the SmartRefreshLayout and RecyclerView of store_category_fragment_layout as final
 * fields, set once from the views the subclass passes in.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout store_category_fragment_layout: its views refreshLayout, recyclerView.
 */
public abstract class StoreCategoryFragmentLayoutBinding extends ViewDataBinding {
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Both views are stored as passed; a null from the subclass stays null.
   */
  protected StoreCategoryFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
