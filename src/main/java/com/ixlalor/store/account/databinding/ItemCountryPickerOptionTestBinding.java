/*
 * Abstract binding for a country picker row whose only state is the CountryPickerEntity in
 * mEntity. The subclass writes it through setEntity, getEntity reads it back, and it is null until
 * set. The row's views are held by the subclass, not here.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_country_picker_option_test: the module view at its root.
 */
public abstract class ItemCountryPickerOptionTestBinding extends ViewDataBinding {
  protected com.ixlalor.store.account.data.entity.CountryPickerEntity mEntity;

  protected ItemCountryPickerOptionTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(com.ixlalor.store.account.data.entity.CountryPickerEntity entity);

  public com.ixlalor.store.account.data.entity.CountryPickerEntity getEntity() {
    return mEntity;
  }
}
