/*
 * Concrete binding for the box list item. It locates the single BoxItemView at slot 0 and keeps
 * only the dirty-flag bookkeeping, because there are no variables or expressions to bind.
 * executeBindings just clears the flags.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemProductDetailBoxAdapterItemBindingImpl extends ItemProductDetailBoxAdapterItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No view is found by id. The one slot, the root itself, comes from mapBindings with a count
    // of 1.
    sViewsWithIds = null;
  }

  public ItemProductDetailBoxAdapterItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemProductDetailBoxAdapterItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixlalor.mall.productdetail.impl.component.box.BoxItemView) bindings[0]
        );
    this.boxItemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Returns true for every id without storing anything, so any variable handed to this binding
      // is reported as accepted.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag, 0x1L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
