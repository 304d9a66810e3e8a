/*
 * Abstract binding for a picked-product row. It exposes the row's icon, title and price views as
 * public final fields and holds one RandomProductEntity variable. Its setter is abstract, so a
 * subclass decides whether setting the entity changes any view.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity;

public abstract class ItemPickedProductBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatTextView titleView;

  public final AppCompatTextView priceView;

  protected RandomProductEntity mEntity;

  public RandomProductEntity getEntity() {
    return mEntity;
  }

  /**
   * The views arrive already resolved from the layout and are stored unchanged. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ItemPickedProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleView, AppCompatTextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.priceView = priceView;
  }

  public abstract void setEntity(RandomProductEntity entity);
}
