/*
 * Concrete binding for the web dialog layout. The constructor collects seven views with
 * mapBindings, hands six to the base class and keeps the root LinearLayout, then marks everything
 * dirty so the first executeBindings applies the title font. setDialog only stores the dialog,
 * which no binding reads, so setting it neither marks anything dirty nor requests a rebind.
 */
package com.ixlalor.mall.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.webview.BR;
import com.ixlalor.mall.webview.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogWebviewLayoutBindingImpl extends DialogWebviewLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 6 are filled from these view ids, while slot 0 (the root) and slot 1 (tvTitle)
    // are not listed in this table.
    sViewsWithIds.put(R.id.empty, 2);
    sViewsWithIds.put(R.id.cl_dialog_conntent, 3);
    sViewsWithIds.put(R.id.cl_title, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.fl_web, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogWebviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, indices 0 through 6, matching the indices cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogWebviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order; tvTitle comes from
    // bindings[1] although it is passed last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tags on the root and the title once both views are captured.
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only flag bit 0x2; the initial -1 value also has that bit, so the first pass applies
      // the font either way.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.dialog (7) returns false, telling the runtime that the variable is not
    // part of this layout.
    if (BR.dialog == variableId) {
      setDialog((com.ixlalor.mall.webview.dialog.WebViewDialog) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setDialog(@Nullable com.ixlalor.mall.webview.dialog.WebViewDialog Dialog) {
    this.mDialog = Dialog;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a concurrent invalidateAll is either
      // seen in this pass or kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the title font is applied only on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
