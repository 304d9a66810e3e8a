/*
 * Declares the message notification dialog's binding: the message image view plus two variables.
 * The dialog variable handles clicks and the entity variable supplies the texts. The setters are
 * abstract so the subclass can store the value and schedule a rebind. The getters only return the
 * value last set, which is null before any set.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_message_notifation: the message image; the dialog and its entity are variables.
 */
public abstract class DialogMessageNotifationBinding extends ViewDataBinding {
  public final android.widget.ImageView ivMessage;

  protected com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog mDialog;

  protected com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity mEntity;

  protected DialogMessageNotifationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessage = ivMessage;
  }

  public abstract void setDialog(com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog dialog);

  public com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog getDialog() {
    return mDialog;
  }

  public abstract void setEntity(com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity entity);

  public com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity getEntity() {
    return mEntity;
  }
}
