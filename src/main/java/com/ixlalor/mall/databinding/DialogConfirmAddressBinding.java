/*
 * Declares the binding for an address confirmation dialog: it exposes the pin code input view and
 * holds the ConfirmAddressDialog that the subclass reads for text and click handling.
 */
package com.ixlalor.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogConfirmAddressBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixlalor.mall.view.address.PinCodeInputView pinCodeInput;
    @Bindable
    protected com.ixlalor.mall.view.address.ConfirmAddressDialog mDialog;

    protected DialogConfirmAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixlalor.mall.view.address.PinCodeInputView pinCodeInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinCodeInput = pinCodeInput;
    }
    /**
     * The subclass implements this by storing the dialog and requesting a rebind.
     */
    public abstract void setDialog(@Nullable com.ixlalor.mall.view.address.ConfirmAddressDialog Dialog);
}
