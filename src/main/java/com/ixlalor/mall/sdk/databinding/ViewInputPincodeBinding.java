/*
 * Declares the PIN code input's binding: final fields for the input, clear icon, check text and
 * circular progress bar, plus one variable, the PinCodeInputView the layout reads from. Subclasses
 * store that variable through the abstract setPinCodeView, and the getter returns the stored
 * value, which is null until it is set.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_input_pincode: PIN code input with clear icon, check button and progress.
 */
public abstract class ViewInputPincodeBinding extends ViewDataBinding {
  public final com.google.android.material.textfield.TextInputEditText etInput;

  public final android.widget.ImageView ivInputClose;

  public final androidx.appcompat.widget.AppCompatTextView tvCheck;

  public final com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar;

  /**
   * Protected so that the subclass's setter and its listeners read the same field.
   */
  protected com.ixlalor.mall.view.address.PinCodeInputView mPinCodeView;

  protected ViewInputPincodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText etInput,
      android.widget.ImageView ivInputClose,
      androidx.appcompat.widget.AppCompatTextView tvCheck,
      com.mikhaellopez.circularprogressbar.CircularProgressBar circularProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivInputClose = ivInputClose;
    this.tvCheck = tvCheck;
    this.circularProgressBar = circularProgressBar;
  }

  public abstract void setPinCodeView(com.ixlalor.mall.view.address.PinCodeInputView pinCodeView);

  public com.ixlalor.mall.view.address.PinCodeInputView getPinCodeView() {
    return mPinCodeView;
  }
}
