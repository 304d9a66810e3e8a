/*
 * Keeps the toast's one text view as a final field, assigned after the superclass constructor from
 * the view the subclass finds.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_general_toast: the app toast text.
 */
public abstract class ViewGeneralToastBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  protected ViewGeneralToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
