/*
 * Base binding for a navigation tab item with an icon and a label, driven by a category navigation
 * entity passed through the abstract setter.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity;

public abstract class CustomNavigationTabItemBinding extends ViewDataBinding {
  protected CategoryNavigationEntity mEntity;

  public final ImageView iconImage;

  public final AppCompatTextView labelText;

  protected CustomNavigationTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /**
   * The subclass implements this to store the entity and schedule a rebind.
   */
  public abstract void setEntity(CategoryNavigationEntity entity);
}
