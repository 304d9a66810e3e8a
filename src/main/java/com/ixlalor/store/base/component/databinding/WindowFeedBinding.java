/*
 * Exposes the feed window's FrameLayout and RecyclerView as public final fields. The constructor
 * assigns them once from views a subclass has found, and passes the root and field count to the
 * base class.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout window_feed: its views rootLayout, clyRoot.
 */
public abstract class WindowFeedBinding extends ViewDataBinding {
  public final android.widget.FrameLayout rootLayout;

  public final androidx.recyclerview.widget.RecyclerView clyRoot;

  protected WindowFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, androidx.recyclerview.widget.RecyclerView clyRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clyRoot = clyRoot;
  }
}
