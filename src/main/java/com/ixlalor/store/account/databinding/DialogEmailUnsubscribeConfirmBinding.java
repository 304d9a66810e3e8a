/*
 * Abstract binding for a confirmation dialog: a subclass passes the content area, a close image
 * and two text buttons to the constructor, which keeps them in public final fields. The one layout
 * variable, the dialog, is written only through the abstract setDialog.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_email_unsubscribe_confirm: its views contentLayout, closeImage, positiveButton, negativeButton.
 */
public abstract class DialogEmailUnsubscribeConfirmBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  public final androidx.appcompat.widget.AppCompatTextView positiveButton;

  public final androidx.appcompat.widget.AppCompatTextView negativeButton;

  protected com.ixlalor.store.account.message.EmailUnsubscribeConfirmDialog mDialog;

  /**
   * Each view argument is stored in the same-named field; positiveButton and negativeButton share
   * a type, so their order here decides which view each field points to.
   */
  protected DialogEmailUnsubscribeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatImageView closeImage, androidx.appcompat.widget.AppCompatTextView positiveButton, androidx.appcompat.widget.AppCompatTextView negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public abstract void setDialog(com.ixlalor.store.account.message.EmailUnsubscribeConfirmDialog dialog);

  public com.ixlalor.store.account.message.EmailUnsubscribeConfirmDialog getDialog() {
    return mDialog;
  }
}
