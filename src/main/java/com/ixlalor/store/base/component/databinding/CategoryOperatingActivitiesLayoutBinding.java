/*
 * Declares the binding of category_operating_activities_layout: one title text view, fixed at
 * construction, and an entity variable. A subclass supplies its setter, and its getter reads the
 * protected mEntity field.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout category_operating_activities_layout: its views titleTextView.
 */
public abstract class CategoryOperatingActivitiesLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  /**
   * Null until a subclass setter stores an entity; getEntity returns it as is.
   */
  protected com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesEntity mEntity;

  protected CategoryOperatingActivitiesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  public abstract void setEntity(com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesEntity entity);

  public com.ixlalor.store.base.component.categoryOperatingActivities.CategoryOperatingActivitiesEntity getEntity() {
    return mEntity;
  }
}
