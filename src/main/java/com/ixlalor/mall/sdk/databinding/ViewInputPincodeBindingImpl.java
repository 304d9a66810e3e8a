package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for view_input_pincode: slot 0 is the root, the others are mapped by id.
 */
public class ViewInputPincodeBindingImpl extends ViewInputPincodeBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_input, 1);
    sViewsWithIds.put(R.id.iv_input_close, 2);
    sViewsWithIds.put(R.id.tv_check, 3);
    sViewsWithIds.put(R.id.circular_progress_bar, 4);
  }

  private long pendingFlags = -1L;

  public ViewInputPincodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewInputPincodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.textfield.TextInputEditText) bindings[1],
        (android.widget.ImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPinCodeView(com.ixlalor.mall.view.address.PinCodeInputView pinCodeView) {
    this.mPinCodeView = pinCodeView;
    synchronized(this) {
      pendingFlags |= 1;
    }
    notifyPropertyChanged(BR.pinCodeView);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.pinCodeView == variableId) {
      setPinCodeView((com.ixlalor.mall.view.address.PinCodeInputView) variable);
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
