/*
 * Holds the privacy dialog's two text views as final fields, set once in the constructor from
 * views the subclass finds; the superclass gets the component, the root and the observed-field
 * count.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_privacy_prolicy: privacy policy statement.
 */
public abstract class DialogPrivacyProlicyBinding extends ViewDataBinding {
  public final android.widget.TextView tvPrivacy;

  public final android.widget.TextView tvPrivacyPolicy;

  protected DialogPrivacyProlicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPrivacy,
      android.widget.TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }
}
