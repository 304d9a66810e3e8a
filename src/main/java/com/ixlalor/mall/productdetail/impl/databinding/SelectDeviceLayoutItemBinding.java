/*
 * Declares the views of a device row (a root `LinearLayout`, a divider, an icon and four text
 * views) together with a nullable `SelectDeviceEntity`. The constructor stores each view in a
 * final field.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.mall.productdetail.impl.dialog.tradeInDialog.SelectDeviceEntity;

public abstract class SelectDeviceLayoutItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusText;

  /**
   * Protected, so only subclasses and this package can assign it. This class declares no setter or
   * getter for it.
   */
  @Nullable
  protected SelectDeviceEntity entity;

  /**
   * Views are assigned by parameter position, and that order (name, price, status, then icon and
   * label) differs from the order the fields are declared in.
   */
  protected SelectDeviceLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemRoot, View divider,
      androidx.appcompat.widget.AppCompatTextView nameText,
      androidx.appcompat.widget.AppCompatTextView priceText,
      androidx.appcompat.widget.AppCompatTextView statusText,
      androidx.appcompat.widget.AppCompatImageView iconImage,
      androidx.appcompat.widget.AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.divider = divider;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
