/*
 * Declares four view references and a bindable SpreadMessageEntity slot for a spread message row.
 * The constructor fixes the views from subclass-supplied arguments. The entity is delivered only
 * through setSpreadMessage, which the concrete subclass implements to mark it dirty and request a
 * rebind.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.message.data.SpreadMessageEntity;

public abstract class ItemSpreadMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView timeView;

  @Bindable
  protected SpreadMessageEntity spreadMessage;

  protected ItemSpreadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
  }

  /**
   * Null is accepted, and the views then receive null values on the next binding pass.
   */
  public abstract void setSpreadMessage(@Nullable SpreadMessageEntity spreadMessage);
}
