/*
 * Builds the address picker binding from a static id-to-slot table, one mapBindings pass over the
 * view tree and a cast of each slot into the base class's typed fields. No data reaches the views
 * here; the long flag only records whether invalidateAll has asked for a pass, which
 * executeBindings then clears.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for dialog_select_address: slot 0 is the root, the others are mapped by id.
 */
public class DialogSelectAddressBindingImpl extends DialogSelectAddressBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 7 follow layout order; each cast in the private constructor relies on these
    // numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_root, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.tv_current_location, 3);
    sViewsWithIds.put(R.id.tv_select_address_input_layout, 4);
    sViewsWithIds.put(R.id.rv_address, 5);
    sViewsWithIds.put(R.id.ll_loading, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
  }

  private long pendingFlags = -1L;

  public DialogSelectAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 8: the root plus seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogSelectAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A slot whose view is not in the layout stays null and is passed on as null.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3],
        (com.ixlalor.mall.view.address.PinCodeInputView) bindings[4],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.TextView) bindings[7]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything.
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
        // Any nonzero flag, including the initial -1, means a pass is still due.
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
