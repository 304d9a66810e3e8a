/*
 * Declares the typed binding for a single-entity text item. It keeps the entity variable and
 * leaves the setter abstract, so a subclass can store the entity and schedule a rebind.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_country_text_view: the module view at its root.
 */
public abstract class ItemCountryTextViewBinding extends ViewDataBinding {
  /**
   * This is the entity last passed to setEntity. getEntity returns it, and it is null until the
   * first call.
   */
  protected com.ixlalor.store.account.data.entity.TextViewEntity mEntity;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemCountryTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(com.ixlalor.store.account.data.entity.TextViewEntity entity);

  public com.ixlalor.store.account.data.entity.TextViewEntity getEntity() {
    return mEntity;
  }
}
