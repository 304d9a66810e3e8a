/*
 * Base binding for a tag row that exposes a close icon and a text view; the concrete subclass
 * resolves both from the inflated layout and passes them through the protected constructor.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CategoryFilterTagItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The view whose font the subclass sets on its first bind.
   */
  @NonNull
  public final AppCompatTextView tagText;

  protected CategoryFilterTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, AppCompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.tagText = tagText;
  }
}
