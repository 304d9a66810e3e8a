/*
 * Holds the six views of one address row as final fields: a layout with name, default label,
 * address and post code texts, plus a separate add-address layout. Nothing here sets visibility or
 * text; this class only stores the references its subclass hands in.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_select_address: one saved address (name, default label, address, post code) or the add-address row.
 */
public abstract class ItemSelectAddressBinding extends ViewDataBinding {
  public final android.widget.LinearLayout addressLayout;

  public final android.widget.TextView nameText;

  public final android.widget.TextView defaultLabel;

  public final android.widget.TextView addressText;

  public final android.widget.TextView postCodeText;

  public final android.widget.LinearLayout addAddressLayout;

  protected ItemSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addressLayout,
      android.widget.TextView nameText,
      android.widget.TextView defaultLabel,
      android.widget.TextView addressText,
      android.widget.TextView postCodeText,
      android.widget.LinearLayout addAddressLayout) {
    // Super runs first, so the view fields are null until it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.nameText = nameText;
    this.defaultLabel = defaultLabel;
    this.addressText = addressText;
    this.postCodeText = postCodeText;
    this.addAddressLayout = addAddressLayout;
  }
}
