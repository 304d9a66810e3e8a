/*
 * Binds the article share dialog, whose root frame holds an included share-content layout with its
 * own binding. Each step is passed on to that child binding. invalidateAll invalidates it,
 * hasPendingBindings reports its pending state, and executeBindings runs its pass after clearing
 * this binding's own flag.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for dialog_article_share: slot 0 is the root, the others are mapped by id and include.
 */
public class DialogArticleShareBindingImpl extends DialogArticleShareBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: slot 0 is the root and slot 1 receives the included layout's binding. The id map
    // stays empty, so no other view is looked up.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"item_share_content"},
        new int[] {1},
        new int[] {R.layout.item_share_content});
    sViewsWithIds = new SparseIntArray();
  }

  private long pendingFlags = -1L;

  public DialogArticleShareBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DialogArticleShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root itself, in slot 0, is cast to FrameLayout and kept as shareRoot, so the layout's
    // root must be a FrameLayout.
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) bindings[0],
        (ItemShareContentBinding) bindings[1]);
    // Registers the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.shareContent);
    setRootTag(root);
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
    executeBindingsOn(shareContent);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // The child can be pending even when this binding is not, so both are checked.
    if (shareContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    shareContent.invalidateAll();
    requestRebind();
  }
}
