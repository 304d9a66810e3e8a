/*
 * Abstract binding for a menu list layout that exposes only its RecyclerView and declares no bound
 * variables; the constructor stores the view it is handed.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AccountMenuListViewBinding extends ViewDataBinding {
  public final RecyclerView menuList;

  protected AccountMenuListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }


}
