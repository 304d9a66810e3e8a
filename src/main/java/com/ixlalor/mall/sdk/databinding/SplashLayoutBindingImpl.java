/*
 * Binds the splash layout by mapping six child views by id and taking the root frame itself from
 * slot 0, then follows a flag-only rebind cycle. Because the root is a typed field here, its
 * marker tag is cleared before the binding tags the root.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;

/**
 * Binding for splash_layout. It binds no variables; slot 0 is the root, 1 to 6 are mapped by id.
 */
public class SplashLayoutBindingImpl extends SplashLayoutBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The root frame has no entry here; mapBindings places it at slot 0 on its own.
    sViewsWithIds.put(R.id.placeholder_image, 1);
    sViewsWithIds.put(R.id.splash_image, 2);
    sViewsWithIds.put(R.id.video_view, 3);
    sViewsWithIds.put(R.id.ad_click_view, 4);
    sViewsWithIds.put(R.id.skip_text, 5);
    sViewsWithIds.put(R.id.goto_button, 6);
  }

  private long pendingFlags = -1L;

  public SplashLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SplashLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root and is cast to FrameLayout, so a root of another type fails this
    // cast.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0],
        (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
        (com.ixlalor.store.view.VideoTextureView) bindings[3], (android.view.View) bindings[4],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
    // Clears the plain marker tag that mapBindings matched on the root view.
    this.splashRoot.setTag(null);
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
    // Any id is accepted and dropped; no variable feeds executeBindings.
    return true;
  }
}
