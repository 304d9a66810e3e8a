/*
 * Declares five view references and a bindable MessageCategoryEntity slot for a message category
 * row. The constructor assigns the views once from arguments supplied by a subclass. The entity
 * reaches the views only through setMessageCategory, which the concrete subclass implements to
 * schedule a rebind.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.message.data.MessageCategoryEntity;

public abstract class ItemMessageCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView timeView;

  @Bindable
  protected MessageCategoryEntity messageCategory;

  protected ItemMessageCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView arrowView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
  }

  /**
   * Implementations mark the entity dirty and request a rebind. The views change on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setMessageCategory(@Nullable MessageCategoryEntity messageCategory);
}
