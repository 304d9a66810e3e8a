/*
 * Wires the main screen binding. The public constructor maps a 4-slot array from the view tree,
 * with the root in slot 0 and the three id'd views in slots 1 to 3, and the private constructor
 * stores them. Nothing is bound to data, so executeBindings only clears the pending flags.
 * hasPendingBindings therefore reports true from construction until the first pass runs.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.sdk.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_view_pager2, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.text_fragment, 3);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts at -1; invalidateAll sets it to 1, and only executeBindings brings it back to 0.
   */
  private long pendingFlags = -1L;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    // No variables are declared, so any id is accepted and ignored.
    return true;
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.viewpager2.widget.ViewPager2) bindings[1], (com.ixlalor.store.base.component.tab.view.TabLayout) bindings[2], (android.widget.FrameLayout) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root before invalidateAll schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }
}
