/*
 * Declares the binding for the filter group title row. It exposes the title text view and holds
 * the text variable, which the implementing subclass stores in mText through setText and which
 * getText reads back.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_accessory_fileter_text: its views titleText.
 */
public abstract class ItemAccessoryFileterTextBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  protected java.lang.String mText;

  protected ItemAccessoryFileterTextBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setText(java.lang.String text);

  public java.lang.String getText() {
    return mText;
  }
}
