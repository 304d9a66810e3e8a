/*
 * Binds the boot page layout, which the splash binding includes as its child; its only data work
 * is setting the regular font on its two labels. The constructor maps 8 slots: root, firstLabel
 * and secondLabel are found by tag in slots 0 to 2, and the id'd views fill slots 3 to 7.
 * invalidateAll then sets bit 0x1 and asks for a rebind.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.sdk.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class BootPageLayoutBindingImpl extends BootPageLayoutBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.cl_bottom_container, 4);
    sViewsWithIds.put(R.id.fl_button, 5);
    sViewsWithIds.put(R.id.cb_btn, 6);
    sViewsWithIds.put(R.id.view, 7);
  }

  /**
   * -1 has bit 0x1 set, so the fonts count as pending from the start.
   */
  private long pendingFlags = -1L;

  public BootPageLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are swapped for 0 under the lock, so a concurrent invalidateAll is not lost.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Text
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.bindFont(this.firstLabel, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.secondLabel, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist; any id is ignored and true is returned.
    return true;
  }

  private BootPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts slots in the base constructor's order; rootLayout, firstLabel and secondLabel come
    // from slots 0, 1 and 2.
    super(bindingComponent, root, 0, (com.youth.banner.Banner) bindings[3], (androidx.appcompat.widget.AppCompatCheckBox) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.FrameLayout) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.view.View) bindings[7]
        );
    this.rootLayout.setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
