/*
 * Exposes four views of store_accessory_fragment_layout as final fields: a LinearLayout, an
 * AppCompatTextView, a SmartRefreshLayout and a RecyclerView. The constructor forwards the binding
 * component, root and field count to ViewDataBinding and then stores each view.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout store_accessory_fragment_layout: its views filterBar, filterText, refreshLayout, recyclerView.
 */
public abstract class StoreAccessoryFragmentLayoutBinding extends ViewDataBinding {
  public final android.widget.LinearLayout filterBar;

  public final androidx.appcompat.widget.AppCompatTextView filterText;

  /**
   * Comes from the SmartRefreshLayout library, not from the platform or AndroidX.
   */
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected StoreAccessoryFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout filterBar, androidx.appcompat.widget.AppCompatTextView filterText, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBar = filterBar;
    this.filterText = filterText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
