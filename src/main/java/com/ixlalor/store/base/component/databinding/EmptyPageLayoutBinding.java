/*
 * Declares the icon and text views of an empty page layout and its one variable, emptyEntity. The
 * subclass passes both views into the constructor in this order and implements the setter that
 * fills mEmptyEntity. The getter returns that field as stored, null until the setter runs.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout empty_page_layout: its views noDataIcon, emptyText.
 */
public abstract class EmptyPageLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView noDataIcon;

  public final androidx.appcompat.widget.AppCompatTextView emptyText;

  protected com.ixlalor.store.base.component.viewcreator.EmptyEntity mEmptyEntity;

  protected EmptyPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView noDataIcon, androidx.appcompat.widget.AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataIcon = noDataIcon;
    this.emptyText = emptyText;
  }

  public abstract void setEmptyEntity(com.ixlalor.store.base.component.viewcreator.EmptyEntity emptyEntity);

  public com.ixlalor.store.base.component.viewcreator.EmptyEntity getEmptyEntity() {
    return mEmptyEntity;
  }
}
