package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for view_input_pincode: slot 0 is the root, the others are mapped by id. The input shows
 * pinCodeView.pinCodeStr and writes what is typed back into it; the check button takes
 * pinCodeView.textColor and runs pinCodeView.onCheckClicked; the input's background is
 * pinCodeView.bgColor; the warning icon shows while pinCodeView.showWarning.
 */
public class ViewInputPincodeBindingImpl extends ViewInputPincodeBinding implements com.ixlalor.mall.sdk.generated.callback.OnClickListener.Listener {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_input, 1);
    sViewsWithIds.put(R.id.iv_input_close, 2);
    sViewsWithIds.put(R.id.tv_check, 3);
    sViewsWithIds.put(R.id.circular_progress_bar, 4);
  }

  // writes the typed text back into pinCodeView.pinCodeStr
  private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of pinCodeView.pinCodeStr.get()
      //         is pinCodeView.pinCodeStr.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
      // localize variables for thread safety
      com.ixlalor.mall.view.address.PinCodeInputView pinCodeView = mPinCodeView;
      // Text typed while no view is bound is not written anywhere.
      if (pinCodeView != null) {
        androidx.databinding.ObservableField<java.lang.String> pinCodeViewPinCodeStr = pinCodeView.getPinCodeStr();
        if (pinCodeViewPinCodeStr != null) {
          pinCodeViewPinCodeStr.set(callbackArg_0);
        }
      }
    }
  };

  private final android.view.View.OnClickListener mCallback1;

  // views
  private final android.widget.ImageView mboundView5;

  /**
   * Dirty bits: 0x1 pinCodeStr changed, 0x2 textColor changed, 0x4 bgColor changed, 0x8 a new
   * pinCodeView, 0x10 a full rebind (listeners), 0x20 showWarning changed.
   */
  private long pendingFlags = -1L;

  public ViewInputPincodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewInputPincodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed slots: 0 pinCodeStr, 1 textColor, 2 bgColor, 3 showWarning.
    super(bindingComponent, root, 4,
        (com.google.android.material.textfield.TextInputEditText) bindings[1],
        (android.widget.ImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.ixlalor.mall.sdk.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number matches the updateRegistration calls in executeBindings; only a BR._all
    // change marks its bit dirty.
    if (fieldId != BR._all) {
      return false;
    }
    switch (localFieldId) {
      case 0 :
        synchronized(this) {
          pendingFlags |= 0x1L;
        }
        return true;
      case 1 :
        synchronized(this) {
          pendingFlags |= 0x2L;
        }
        return true;
      case 2 :
        synchronized(this) {
          pendingFlags |= 0x4L;
        }
        return true;
      case 3 :
        synchronized(this) {
          pendingFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setPinCodeView(com.ixlalor.mall.view.address.PinCodeInputView pinCodeView) {
    this.mPinCodeView = pinCodeView;
    synchronized(this) {
      pendingFlags |= 0x8L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; a change during the pass queues another pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    com.ixlalor.mall.view.address.PinCodeInputView pinCodeView = mPinCodeView;
    androidx.databinding.ObservableField<java.lang.String> pinCodeViewPinCodeStr = null;
    java.lang.String pinCodeViewPinCodeStrGet = null;
    androidx.databinding.ObservableInt pinCodeViewTextColor = null;
    int pinCodeViewTextColorGet = 0;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> pinCodeViewBgColor = null;
    android.graphics.drawable.Drawable pinCodeViewBgColorGet = null;
    androidx.databinding.ObservableBoolean pinCodeViewShowWarning = null;
    boolean pinCodeViewShowWarningGet = false;

    // A new view or a full rebind rereads every field; a field's own change rereads only it.
    if ((dirtyFlags & 0x19L) != 0) {
      if (pinCodeView != null) {
        // read pinCodeView.pinCodeStr
        pinCodeViewPinCodeStr = pinCodeView.getPinCodeStr();
      }
      updateRegistration(0, pinCodeViewPinCodeStr);
      if (pinCodeViewPinCodeStr != null) {
        // read pinCodeView.pinCodeStr.get()
        pinCodeViewPinCodeStrGet = pinCodeViewPinCodeStr.get();
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      if (pinCodeView != null) {
        // read pinCodeView.textColor
        pinCodeViewTextColor = pinCodeView.getTextColor();
      }
      updateRegistration(1, pinCodeViewTextColor);
      if (pinCodeViewTextColor != null) {
        // read pinCodeView.textColor.get()
        pinCodeViewTextColorGet = pinCodeViewTextColor.get();
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      if (pinCodeView != null) {
        // read pinCodeView.bgColor
        pinCodeViewBgColor = pinCodeView.getBgColor();
      }
      updateRegistration(2, pinCodeViewBgColor);
      if (pinCodeViewBgColor != null) {
        // read pinCodeView.bgColor.get()
        pinCodeViewBgColorGet = pinCodeViewBgColor.get();
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      if (pinCodeView != null) {
        // read pinCodeView.showWarning
        pinCodeViewShowWarning = pinCodeView.getShowWarning();
      }
      updateRegistration(3, pinCodeViewShowWarning);
      if (pinCodeViewShowWarning != null) {
        // read pinCodeView.showWarning.get()
        pinCodeViewShowWarningGet = pinCodeViewShowWarning.get();
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // setText skips unchanged text, so the text the inverse listener just wrote back does not
      // reset the cursor.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, pinCodeViewPinCodeStrGet);
    }
    // The listeners read mPinCodeView when they fire, so they are installed once per full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
      this.tvCheck.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.tvCheck.setTextColor(pinCodeViewTextColorGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etInput, pinCodeViewBgColorGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      this.mboundView5.setVisibility(pinCodeViewShowWarningGet ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.ixlalor.mall.view.address.PinCodeInputView pinCodeView = mPinCodeView;
    // With no view set, the click does nothing.
    if (pinCodeView != null) {
      pinCodeView.onCheckClicked();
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
      pendingFlags = 0x10L;
    }
    requestRebind();
  }
}
