/*
 * Builds the splash binding, which has no data of its own and mainly keeps the included boot page
 * binding in step with it. sIncludes tells mapBindings to bind boot_page_layout into slot 1 under
 * the root, and the constructor then registers that child as watched field 0. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the child, so the
 * child rebinds along with this binding.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.mall.sdk.BR;
import com.ixlalor.mall.sdk.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 6 is the slot count. The include sits under the root view in slot 0 and fills slot 1.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"boot_page_layout"},
        new int[] {1},
        new int[] {R.layout.boot_page_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background, 2);
    sViewsWithIds.put(R.id.lly_loading, 3);
    sViewsWithIds.put(R.id.pb, 4);
    sViewsWithIds.put(R.id.tv_loading, 5);
  }

  private long pendingFlags = -1L;

  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBootPageChanged((BootPageLayoutBinding) object, fieldId);
    }
    return false;
  }

  /**
   * A change reported for the whole child sets bit 0x1 and returns true, which makes the base
   * binding request a rebind; other field ids are ignored.
   */
  private boolean onBootPageChanged(BootPageLayoutBinding BootPage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        pendingFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
    // The flags are cleared without being read; the only work done is running the child's pending
    // bindings.
    executeBindingsOn(bootPageBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (bootPageBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidate, separate from the child-change bit 0x1, although
      // executeBindings treats both alike.
      pendingFlags = 2;
    }
    bootPageBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bootPageBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the watched-field count, which gives the child binding id 0 in onFieldChange.
    super(bindingComponent, root, 1, (com.ixlalor.mall.sdk.databinding.BootPageLayoutBinding) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.LinearLayout) bindings[3], (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[5]
        );
    setContainedBinding(this.bootPageBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
