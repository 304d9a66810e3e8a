/*
 * Maps the layout's one container frame into its binding and keeps a pending-rebind flag. The
 * constructor finds the frame by id, stores it through the base class and requests a first pass;
 * each later invalidateAll sets the flag again, and executeBindings clears it without touching any
 * view.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;

/**
 * Binding for empty_react_fragment. It binds no variables; slot 0 is the root, 1 is fag_container.
 */
public class EmptyReactFragmentBindingImpl extends EmptyReactFragmentBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fag_container, 1);
  }

  private long pendingFlags = -1L;

  public EmptyReactFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 2: the root at 0 and the frame at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EmptyReactFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // The comparison is made inside the lock, so the read sees the latest write from
      // invalidateAll or executeBindings.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
