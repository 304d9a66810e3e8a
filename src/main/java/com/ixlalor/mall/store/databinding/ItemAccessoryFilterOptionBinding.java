/*
 * Declares the binding for a filter option row. It exposes the row container and the option text
 * view, and holds the current option item, which the implementing subclass stores through setItem
 * and getItem reads back.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_accessory_filter_option: its views container, optionText.
 */
public abstract class ItemAccessoryFilterOptionBinding extends ViewDataBinding {
  public final android.widget.LinearLayout container;

  public final androidx.appcompat.widget.AppCompatTextView optionText;

  /**
   * Null until setItem is called; while it is null, the subclass binds an empty, unselected row.
   */
  protected com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse mItem;

  protected ItemAccessoryFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.optionText = optionText;
  }

  public abstract void setItem(com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse item);

  public com.ixlalor.mall.store.api.response.AccessoryFilterOptionResponse getItem() {
    return mItem;
  }
}
