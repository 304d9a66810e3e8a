/*
 * Binds the general loading dialog's progress bar and message view, found by id, into its typed
 * binding. No data flows through it. setVariable keeps nothing, and executeBindings only resets
 * pendingFlags, which hasPendingBindings compares with 0 under the instance lock.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;

/**
 * Binding for dialog_general_loading: slot 0 is the root, 1 the progress, 2 the message.
 */
public class DialogGeneralLoadingBindingImpl extends DialogGeneralLoadingBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The progress bar takes slot 1 and the message slot 2; mapBindings allocates 3 slots so that
    // slot 0 holds the root.
    sViewsWithIds.put(R.id.circular_progress_bar, 1);
    sViewsWithIds.put(R.id.tvw_message, 2);
  }

  private long pendingFlags = -1L;

  public DialogGeneralLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogGeneralLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    setRootTag(root);
    // Sets pendingFlags to 1 and requests a rebind, so the first pass clears it to 0.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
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
      return pendingFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }
}
