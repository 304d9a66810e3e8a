/*
 * Binds a message notification dialog to a MessageDialogEntity and a CustomMessageDialog.
 * setEntity or setDialog stores the value, marks pendingFlags and requests a rebind.
 * executeBindings then writes the entity's title, subtitle, button text and close-image
 * description into the views and attaches two click listeners. Clicks come back through
 * _internalCallbackOnClick, which routes them by source id to whichever dialog is set when the
 * click happens.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for dialog_message_notifation: slot 0 is the root, the others are mapped by id.
 */
public class DialogMessageNotifationBindingImpl extends DialogMessageNotifationBinding implements com.ixlalor.mall.sdk.generated.callback.OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the message image is mapped by id; the views in slots 2 to 5 are not in this map and
    // are filled by mapBindings from the layout's binding tags.
    sViewsWithIds.put(R.id.iv_message, 1);
  }

  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  private final com.google.android.material.button.MaterialButton mboundView5;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;

  private long pendingFlags = -1L;

  public DialogMessageNotifationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root, the message image, and the four bound views in slots 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogMessageNotifationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    // Each tag is cleared once its view has been taken, because the binding tag is needed only for
    // mapping.
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners: 1 closes the dialog (the close image), 2 reports the click (the button)
    mCallback1 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 1);
    // Each listener carries its source id and calls back into this binding, so the dialog is read
    // at click time rather than when the listener is created.
    mCallback2 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDialog(com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog dialog) {
    this.mDialog = dialog;
    synchronized(this) {
      // The dialog and the entity share bit 1, so setting either one rebinds all the views.
      pendingFlags |= 1;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  public void setEntity(com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity entity) {
    this.mEntity = entity;
    synchronized(this) {
      pendingFlags |= 1;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.dialog == variableId) {
      setDialog((com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog) variable);
      return true;
    }
    if (BR.entity == variableId) {
      setEntity((com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
    com.ixlalor.mall.view.messageNotifacation.MessageDialogEntity entity = mEntity;
    // The locals start as null, so a missing entity empties every text and hides the subtitle
    // instead of leaving old values in place.
    java.lang.String entityTitle = null;
    java.lang.String entitySubTitle = null;
    java.lang.String entityBtnText = null;
    java.lang.String entityContentDescription = null;
    if (entity != null) {
      entityTitle = entity.getTitle();
      entitySubTitle = entity.getSubTitle();
      entityBtnText = entity.getBtnText();
      entityContentDescription = entity.getContentDescription();
    }
    // The adapter skips the write when the new text equals the current one.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityTitle);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entitySubTitle);
    // An empty subtitle is hidden, as the EA dialog's binding does.
    this.mboundView4.setVisibility(android.text.TextUtils.isEmpty(entitySubTitle) ? View.GONE : View.VISIBLE);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityBtnText);
    this.mboundView2.setContentDescription(entityContentDescription);
    // Listeners are attached on every pass, even when only the entity changed; they stay valid
    // because each click reads mDialog afresh.
    this.mboundView2.setOnClickListener(mCallback1);
    this.mboundView5.setOnClickListener(mCallback2);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    com.ixlalor.mall.view.messageNotifacation.CustomMessageDialog dialog = mDialog;
    // A click before setDialog, or after the dialog has been set to null, does nothing.
    if (dialog == null) {
      return;
    }
    // Source id 1 is the close image; any other id, here only 2 from the button, reports the
    // click.
    if (sourceId == 1) {
      dialog.close();
    } else {
      dialog.reportClick();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }
}
