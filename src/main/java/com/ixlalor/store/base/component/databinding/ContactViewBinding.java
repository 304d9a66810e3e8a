/*
 * Declares the abstract binding for the contact view, exposing its RecyclerView list and holding
 * the contact variable, a ContactViewEntity that a subclass stores and flags for rebinding through
 * setContact.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout contact_view: its views list.
 */
public abstract class ContactViewBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * Null until setContact runs.
   */
  protected com.ixlalor.store.base.component.contact.ContactViewEntity mContact;

  protected ContactViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setContact(com.ixlalor.store.base.component.contact.ContactViewEntity contact);

  public com.ixlalor.store.base.component.contact.ContactViewEntity getContact() {
    return mContact;
  }
}
