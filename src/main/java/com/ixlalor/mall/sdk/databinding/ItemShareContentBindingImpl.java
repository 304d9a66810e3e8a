/*
 * Locates the share sheet's views in an inflated tree, gives them to the base binding and follows
 * the invalidate-then-clear cycle of a binding with no data. The constructor's invalidateAll sets
 * the flag and requests a pass; executeBindings later resets it to zero without changing any view.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for item_share_content: slot 0 is the root, the others are mapped by id.
 */
public class ItemShareContentBindingImpl extends ItemShareContentBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 6 must stay in step with the bindings indexes cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_coin_tips, 1);
    sViewsWithIds.put(R.id.ll_placeholder, 2);
    sViewsWithIds.put(R.id.btn_share_to_facebook, 3);
    sViewsWithIds.put(R.id.btn_share_to_twitter, 4);
    sViewsWithIds.put(R.id.btn_share_to_whatsapp, 5);
    sViewsWithIds.put(R.id.btn_copy_link, 6);
  }

  private long pendingFlags = -1L;

  public ItemShareContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 7: index 0 for the root, 1 to 6 for the share views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemShareContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // True for any id; the value is not kept.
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
        // A nonzero value, whether -1 before the first invalidate or 1 after it, means a pass is
        // due.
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
