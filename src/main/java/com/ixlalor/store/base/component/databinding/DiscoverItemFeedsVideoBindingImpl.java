/*
 * Binds a feed video item whose LinearLayout root includes three child layouts and a divider. The
 * static tables tell mapBindings that index 0 is the root, indices 1 to 3 are the title, content
 * video and bottom includes, and index 4 is the divider found by id. dirtyFlags uses bit 0x10 for
 * this binding's own work and bits 0x1, 0x2 and 0x4 for child changes. Invalidation, pending
 * checks, execution and lifecycle owner calls fan out to the three children in turn.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.feed.FeedItemEntity;

public class DiscoverItemFeedsVideoBindingImpl extends DiscoverItemFeedsVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots, the root plus four mapped views; this must match the count passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Include slot 0 is the root; the three names, binding indices and layout ids are matched by
    // position.
    sIncludes.setIncludes(0, 
      new String[] {"card_title", "discover_item_feeds_content_video", "discover_item_feeds_bottom"},
      new int[] {1, 2, 3},
      new int[] {R.layout.card_title,
        com.ixlalor.mall.store.R.layout.discover_item_feeds_content_video,
        R.layout.discover_item_feeds_bottom});
    sViewsWithIds = new SparseIntArray();
    // The divider is found by its id rather than through an include, at index 4.
    sViewsWithIds.put(R.id.divide_line, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long dirtyFlags = -1;
  public DiscoverItemFeedsVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the five views into the array that the private constructor then unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DiscoverItemFeedsVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields, local ids 0, 1 and 2, which onFieldChange maps to content video,
    // title and bottom.
    super(bindingComponent, root, 3
      , (DiscoverItemFeedsBottomBinding) bindings[3]
      , (DiscoverItemFeedsContentVideoBinding) bindings[2]
      , (CardTitleBinding) bindings[1]
      , (View) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's own bit; the children are invalidated separately below.
        dirtyFlags = 0x10L;
    }
    cardTitle.invalidateAll();
    contentVideo.invalidateAll();
    bottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Stays pending while this binding or any child still has work, checked in title, content
    // video, bottom order.
    if (cardTitle.hasPendingBindings()) {
        return true;
    }
    if (contentVideo.hasPendingBindings()) {
        return true;
    }
    if (bottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.entity is accepted; any other id returns false, so the caller knows it was not
    // handled.
    if (BR.entity == variableId) {
      setEntity((FeedItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEntity(@Nullable FeedItemEntity Entity) {
  }

  private boolean onChangeContentVideo(DiscoverItemFeedsContentVideoBinding ContentVideo, int fieldId) {
    // Only a whole-object change sets the bit and returns true; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardTitle(CardTitleBinding CardTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottom(DiscoverItemFeedsBottomBinding Bottom, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the children run, so a change raised during execution sets them
        // again and is not lost.
        this.dirtyFlags = 0;
    }
    // Runs each child's pending bindings in the same order that invalidateAll uses.
    executeBindingsOn(cardTitle);
    executeBindingsOn(contentVideo);
    executeBindingsOn(bottom);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any local field id other than 0 to 2 falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeContentVideo((DiscoverItemFeedsContentVideoBinding) object, fieldId);
      case 1 :
        return onChangeCardTitle((CardTitleBinding) object, fieldId);
      case 2 :
        return onChangeBottom((DiscoverItemFeedsBottomBinding) object, fieldId);
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to each child, so their lifecycle-aware bindings follow this one's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    cardTitle.setLifecycleOwner(lifecycleOwner);
    contentVideo.setLifecycleOwner(lifecycleOwner);
    bottom.setLifecycleOwner(lifecycleOwner);
  }
}
