/*
 * Holds a device selection layout that consists of a single `ExpandableListView`, which the
 * constructor stores for callers to fill. It has no bound variables.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

public abstract class SelectDeviceLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableList;

  /**
   * The subclass passes the root view of the layout as `expandableList`.
   */
  protected SelectDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableList = expandableList;
  }
}
