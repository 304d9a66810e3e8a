/*
 * Keeps typed references to the PIN code entry dialog's views. These are the root frame and
 * layout, the back button's frame and icon, the title, and the text field with its input layout.
 * Each is final and set once by the subclass constructor. The binding has no variable setters, so
 * text and listeners have to be applied through these fields.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of dialog_enter_pin_code: title, back button and the PIN code text field.
 */
public abstract class DialogEnterPinCodeBinding extends ViewDataBinding {
  public final ConstraintLayout clyRoot;

  /**
   * The editable field itself; tilInput is the layout that wraps it.
   */
  public final TextInputEditText etInput;

  public final FrameLayout flBack;

  public final FrameLayout flRoot;

  public final AppCompatImageView ivBack;

  public final TextInputLayout tilInput;

  public final AppCompatTextView tvwTitle;

  protected DialogEnterPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clyRoot, TextInputEditText etInput, FrameLayout flBack, FrameLayout flRoot,
      AppCompatImageView ivBack, TextInputLayout tilInput, AppCompatTextView tvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clyRoot = clyRoot;
    this.etInput = etInput;
    this.flBack = flBack;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.tilInput = tilInput;
    this.tvwTitle = tvwTitle;
  }
}
