package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.view.address.ConfirmAddressDialog;
import com.ixlalor.mall.view.address.PinCodeInputView;

/**
 * Binding of dialog_confirm_address: the address list container and list, and the PIN code input;
 * the dialog is the variable (title, close and the two buttons are bound in the Impl).
 */
public abstract class DialogConfirmAddressBinding extends ViewDataBinding {
  public final LinearLayout addressContainer;

  public final RecyclerView recyclerView;

  public final PinCodeInputView viewPinCode;

  protected ConfirmAddressDialog mDialog;

  protected DialogConfirmAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressContainer, RecyclerView recyclerView, PinCodeInputView viewPinCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainer = addressContainer;
    this.recyclerView = recyclerView;
    this.viewPinCode = viewPinCode;
  }

  public abstract void setDialog(ConfirmAddressDialog dialog);

  public ConfirmAddressDialog getDialog() {
    return mDialog;
  }
}
