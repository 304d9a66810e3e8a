/*
 * Base binding for a layout whose one exposed view is a FrameLayout container; a subclass maps the
 * inflated views and passes that container up through the protected constructor.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CategoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout activityContainer;

  protected CategoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainer = activityContainer;
  }
}
