/*
 * Binds rn_updata_layout_fragment by having mapBindings fill eight slots: the root FrameLayout in
 * slot 0 and seven id-mapped views in slots 1–7. The private constructor passes the seven to the
 * base fields and stores the root in mboundView0. With no variables, a rebind only resets
 * mDirtyFlags, which every method reads or writes under the instance lock.
 */
package com.ixlalor.store.react.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RnUpdataLayoutFragmentBindingImpl extends RnUpdataLayoutFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included binding layouts, so this stays null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids come from the com.ixlalor.mall package; a slot number that does not match the
    // constructor's cast at that index would cause a ClassCastException there.
    sViewsWithIds.put(com.ixlalor.mall.R.id.btn_refresh, 1);
    sViewsWithIds.put(com.ixlalor.mall.R.id.layout_error, 2);
    sViewsWithIds.put(com.ixlalor.mall.R.id.layout_loading, 3);
    sViewsWithIds.put(com.ixlalor.mall.R.id.layout_rn_content, 4);
    sViewsWithIds.put(com.ixlalor.mall.R.id.tv_caption, 5);
    sViewsWithIds.put(com.ixlalor.mall.R.id.tv_heading, 6);
    sViewsWithIds.put(com.ixlalor.mall.R.id.tv_subheading, 7);
  }

  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public RnUpdataLayoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = the root and seven views; there is no View[] constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RnUpdataLayoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Removes the layout tag from the root after mapping.
    this.mboundView0.setTag(null);
    // Records the binding on the root view so it can be retrieved later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only flag, the full-rebind bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Starts true (flags begin at -1) and turns false only after executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so this reset is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
