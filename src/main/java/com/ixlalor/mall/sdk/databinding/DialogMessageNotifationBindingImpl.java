package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for dialog_message_notifation: slot 0 is the root, the others are mapped by id.
 */
public class DialogMessageNotifationBindingImpl extends DialogMessageNotifationBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_message, 1);
  }

  private long pendingFlags = -1L;

  public DialogMessageNotifationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DialogMessageNotifationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1]);
    setRootTag(root);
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
