/*
 * Declares the binding holder for a contact row. It exposes the row's image and text views and the
 * current ContactItemViewEntity, and leaves setContact abstract for the subclass that stores the
 * entity and requests a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.contact.ContactItemViewEntity;

public abstract class ItemContactViewBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  public final AppCompatTextView text;

  protected ContactItemViewEntity mContact;

  protected ItemContactViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  public abstract void setContact(ContactItemViewEntity contact);
}
