/*
 * Abstract base that holds the warrantyResponse variable. The getter reads the stored field
 * directly, while changes go through the abstract setter, which in the Impl stores the value,
 * flags it dirty and requests a rebind.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_device_warranty_info: the module view at its root.
 */
public abstract class ItemDeviceWarrantyInfoBinding extends ViewDataBinding {
  protected com.ixlalor.store.service.data.repo.WarrantyResponse mWarrantyResponse;

  protected ItemDeviceWarrantyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWarrantyResponse(com.ixlalor.store.service.data.repo.WarrantyResponse warrantyResponse);

  public com.ixlalor.store.service.data.repo.WarrantyResponse getWarrantyResponse() {
    return mWarrantyResponse;
  }
}
