/*
 * Declares the views and the bindable entity slot for a campaign message item. The constructor
 * fixes three view references from arguments a subclass passes in. The SpreadMessageEntity reaches
 * the views only through setSpreadMessage, which the concrete subclass implements.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.message.data.SpreadMessageEntity;

public abstract class ItemCampaignMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView contentView;

  @Bindable
  protected SpreadMessageEntity spreadMessage;

  protected ItemCampaignMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView angleView, AppCompatImageView iconView, AppCompatTextView titleView,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * Implementations store the entity, mark it dirty and request a rebind. Null is accepted and
   * results in null values being bound on the next pass.
   */
  public abstract void setSpreadMessage(@Nullable SpreadMessageEntity spreadMessage);
}
