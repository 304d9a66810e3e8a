/*
 * Binds a layout whose only view is a FeedsVideoPlayer, with no variables and no observed fields.
 * mapBindings collects one view into the bindings array. The private constructor takes that view
 * as the player and marks the binding dirty. executeBindings only clears the flag, because there
 * is nothing to bind.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedsVideoPlayer;

public class DiscoverItemFeedsContentVideoBindingImpl extends DiscoverItemFeedsContentVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so that the binding reads as pending before its first run; any nonzero value
   * means pending.
   */
  private long dirtyFlags = -1;
  public DiscoverItemFeedsContentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Reports every variable id as set, although none is stored.
        return variableSet;
  }

  private DiscoverItemFeedsContentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because no observable fields are watched.
    super(bindingComponent, root, 0
      , (FeedsVideoPlayer) bindings[0]
      );
    // Clears the tag that mapBindings used to find the view, before the root is tagged with this
    // binding.
    this.videoPlayer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
