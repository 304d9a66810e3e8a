/*
 * Abstract binding for the product detail box section. It exposes the section's list and title
 * views and holds a BoxEntity whose setter the subclass implements.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.component.box.BoxEntity;

public abstract class ItemProductDetailBoxBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  /**
   * Written by the subclass's setEntity and returned by getEntity.
   */
  protected BoxEntity mEntity;

  public BoxEntity getEntity() {
    return mEntity;
  }

  /**
   * The views arrive already resolved from the layout and are stored unchanged.
   */
  protected ItemProductDetailBoxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setEntity(BoxEntity entity);
}
