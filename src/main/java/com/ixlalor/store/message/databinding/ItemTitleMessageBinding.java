/*
 * Exposes the title AppCompatTextView of item_title_message as a final field, set once by the
 * subclass constructor.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_title_message: its views titleText.
 */
public abstract class ItemTitleMessageBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * The Impl passes 0 here because no observable fields exist.
   */
  protected ItemTitleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
