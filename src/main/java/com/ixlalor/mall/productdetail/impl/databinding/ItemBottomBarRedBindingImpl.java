/*
 * Binds a BottomBarItemEntity to the bottom-bar layout. setItem stores the entity, marks it dirty
 * and schedules a rebind, and executeBindings later copies the entity's enabled state onto both
 * views. Two dirty bits drive this: 0x1 means the item changed and 0x2 means a full invalidation,
 * which also applies the regular sans font. The dirty field is shared, under the object's lock,
 * between the setters and the binding pass.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.productbottombar.BottomBarItemEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemBottomBarRedBindingImpl extends ItemBottomBarRedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 is set by setItem and bit 0x2 by invalidateAll; zero means no binding is pending.
   */
  private long mDirtyFlags;

  public ItemBottomBarRedBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemBottomBarRedBindingImpl(DataBindingComponent bindingComponent, View root,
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
        // Replaces the -1 set in the constructor, leaving only the full-invalidation bit.
        mDirtyFlags = 2;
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
    if (BR.item == variableId) {
      setItem((BottomBarItemEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(BottomBarItemEntity Item) {
    this.item = Item;
    synchronized(this) {
      // Only the item bit is set, so the next pass refreshes the enabled state but leaves the font
      // alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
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
      // The flags are read and cleared together under the lock, so a setItem arriving during the
      // pass sets a fresh bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean itemEnabled = false;
    BottomBarItemEntity item = this.item;

    // Mask 0x3 matches either bit. A null item leaves itemEnabled false, so both views end up
    // disabled.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.enabled
        itemEnabled = item.isEnabled();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.frameLayout.setEnabled(itemEnabled);
      this.textView.setEnabled(itemEnabled);
    }
    // The font is applied only on a full invalidation, for example with dirtyFlags 2 after
    // construction, and not with dirtyFlags 1 after setItem.
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.textView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
