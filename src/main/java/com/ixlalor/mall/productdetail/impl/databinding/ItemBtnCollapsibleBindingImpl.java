/*
 * Binds a CollapseBtnEntity to the collapsible button row, toggling the visibility of the label
 * and action views. setItem stores the entity, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2, which also reapplies the regular sans font to both text views.
 * executeBindings reads stateShowingMore once and gives its negation to the label and the value
 * itself to the action view.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapseBtnEntity;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemBtnCollapsibleBindingImpl extends ItemBtnCollapsibleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags;

  public ItemBtnCollapsibleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBtnCollapsibleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // labelView takes index 2 and actionView index 1; swapping these casts would send each
    // visibility flag to the other view.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.mDirtyFlags = -1l;
    this.container.setTag(null);
    this.labelView.setTag(null);
    this.actionView.setTag(null);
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
      setItem((CollapseBtnEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(CollapseBtnEntity Item) {
    this.item = Item;
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
    CollapseBtnEntity item = this.item;
    boolean itemStateShowingMore = false;
    boolean itemStateLabelBtnShow = false;

    // With a null item stateShowingMore stays false, so labelView is set visible and actionView
    // hidden. When the state is true, the result is the reverse.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.stateShowingMore
        itemStateShowingMore = item.getStateShowingMore();
      }
      // read !item.stateShowingMore
      itemStateLabelBtnShow = !itemStateShowingMore;
    }
    // Fonts are applied only when bit 0x2 is set, so a setItem call alone never touches them.
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.labelView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.actionView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    // Uses the values computed above; under mask 0x3 either a new item or a full invalidation
    // refreshes both visibilities.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setVisible(this.labelView, itemStateLabelBtnShow);
      ViewBindingAdapter.setVisible(this.actionView, itemStateShowingMore);
    }
  }
}
