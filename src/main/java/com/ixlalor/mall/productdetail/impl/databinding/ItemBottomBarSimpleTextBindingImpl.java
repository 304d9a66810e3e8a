/*
 * Binds the plain text bottom-bar layout, which takes no variables; its only bound work is
 * applying the regular sans font to the text view. The single dirty bit 0x1 is set by
 * invalidateAll, which the constructor calls. The font is therefore applied on the first binding
 * pass and again after any later invalidateAll.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemBottomBarSimpleTextBindingImpl extends ItemBottomBarSimpleTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags;

  public ItemBottomBarSimpleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects two views: index 0 becomes the FrameLayout and index 1 the text view,
    // as the private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemBottomBarSimpleTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (AppCompatTextView) bindings[1]);
    this.mDirtyFlags = -1l;
    this.frameLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a later invalidateAll schedules its own pass rather than
      // being merged into this one.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      FontBindingAdapter.bindFont(this.textView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
