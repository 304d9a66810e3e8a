/*
 * Declares the binding for an address input row. It holds a text field, the TextInputLayout around
 * it and the AddressInputEntity that drives both, and leaves the setter to the implementation.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlalor.store.base.component.addressInput.AddressInputEntity;

public abstract class AddressInputLayoutBinding extends ViewDataBinding {
  public final TextInputEditText inputEdit;

  public final TextInputLayout inputLayout;

  protected AddressInputEntity mEntity;

  protected AddressInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEdit, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
  }

  /**
   * The implementation stores the entity in mEntity, sets its dirty bit and requests a rebind.
   */
  public abstract void setEntity(AddressInputEntity entity);

  public AddressInputEntity getEntity() {
    return mEntity;
  }
}
