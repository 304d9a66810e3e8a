/*
 * Links the address hint window's inflated views to its binding. The constructor collects the root
 * layout and the hint text view into an array, passes them to the base class, tags the root and
 * schedules one rebind. The binding stores no variable values, so a rebind only clears the pending
 * flag.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for window_add_address_hint: slot 0 is the root, the others are mapped by id.
 */
public class WindowAddAddressHintBindingImpl extends WindowAddAddressHintBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.tv_hint is placed in slot 1, which the constructor casts to the hint TextView; the size
    // 2 given to mapBindings covers slots 0 and 1.
    sViewsWithIds.put(R.id.tv_hint, 1);
  }

  private long pendingFlags = -1L;

  public WindowAddAddressHintBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WindowAddAddressHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) bindings[0],
        (android.widget.TextView) bindings[1]);
    setRootTag(root);
    // Sets the pending flag to 1, so hasPendingBindings reports true until the first
    // executeBindings sets it back to 0.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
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
