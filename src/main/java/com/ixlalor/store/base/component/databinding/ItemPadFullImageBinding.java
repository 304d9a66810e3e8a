/*
 * Declares typed references to the five views of a full-image card and the FullImageEntity holder.
 * A concrete subclass supplies the views through the constructor and implements setFullImage to
 * store the entity and schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.store.base.component.fullimage.FullImageEntity;

public abstract class ItemPadFullImageBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView priceView;

  /**
   * Written by the subclass's setFullImage and read in its executeBindings; this class offers no
   * getter for it.
   */
  protected FullImageEntity mFullImage;

  protected ItemPadFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatImageView imageView,
      AppCompatTextView titleView, AppCompatTextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.priceView = priceView;
  }

  public abstract void setFullImage(FullImageEntity fullImage);
}
