/*
 * Exposes four views of window_accessory_filter as final fields: a RelativeLayout, a LinearLayout,
 * a RecyclerView and an AppCompatTextView, each stored as passed by the subclass.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout window_accessory_filter: its views rlyRoot, llyContent, recyclerView, btnAction.
 */
public abstract class WindowAccessoryFilterBinding extends ViewDataBinding {
  public final android.widget.RelativeLayout rlyRoot;

  public final android.widget.LinearLayout llyContent;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final androidx.appcompat.widget.AppCompatTextView btnAction;

  /**
   * Argument order here fixes which bindings slot feeds which field in the subclass.
   */
  protected WindowAccessoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlyRoot, android.widget.LinearLayout llyContent, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlyRoot = rlyRoot;
    this.llyContent = llyContent;
    this.recyclerView = recyclerView;
    this.btnAction = btnAction;
  }
}
