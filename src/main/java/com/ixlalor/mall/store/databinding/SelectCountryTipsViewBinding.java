/*
 * Declares the three views of select_country_tips_view that callers use, two AppCompatTextViews
 * and an AppCompatImageView, as final fields set once by the constructor.
 */
package com.ixlalor.mall.store.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout select_country_tips_view: its views tipsText, btnSwitch, ivPopClose.
 */
public abstract class SelectCountryTipsViewBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView tipsText;

  public final androidx.appcompat.widget.AppCompatTextView btnSwitch;

  public final androidx.appcompat.widget.AppCompatImageView ivPopClose;

  /**
   * The views are stored exactly as passed; a null from the subclass stays null.
   */
  protected SelectCountryTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tipsText, androidx.appcompat.widget.AppCompatTextView btnSwitch, androidx.appcompat.widget.AppCompatImageView ivPopClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsText = tipsText;
    this.btnSwitch = btnSwitch;
    this.ivPopClose = ivPopClose;
  }
}
