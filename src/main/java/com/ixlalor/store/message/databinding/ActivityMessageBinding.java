/*
 * Abstract binding for the activity_message layout that exposes its four views as public final
 * fields, each set once by the constructor. A subclass passes the views in. The base
 * ViewDataBinding receives the binding component, the root view and the number of local fields.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_message: its views appBar, activityContainer, refreshLayout, recyclerView.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.toolbar.ActivityAppBar appBar;

  public final android.widget.FrameLayout activityContainer;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Protected, so only subclasses can call it. Each view argument becomes the matching public
   * field unchanged.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.toolbar.ActivityAppBar appBar, android.widget.FrameLayout activityContainer, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    // Java requires the super call first, so the view fields are still unset while the base
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.activityContainer = activityContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
