/*
 * Abstract binding for one item inside a box. It exposes the item's root layout, icon and name
 * views and holds a BoxItemEntity. The setter is left to a subclass, which decides how the entity
 * reaches those views.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.box.BoxItemEntity;

public abstract class ItemProductDetailBoxItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  public final androidx.appcompat.widget.AppCompatTextView nameView;

  protected BoxItemEntity mEntity;

  public BoxItemEntity getEntity() {
    return mEntity;
  }

  /**
   * The views are passed in already resolved from the layout and stored unchanged.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemProductDetailBoxItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconView,
      AppCompatTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public abstract void setEntity(BoxItemEntity entity);
}
