/*
 * Concrete binding for the picked-product row. The public constructor locates the row's views
 * through mapBindings, passes three of them to the parent and schedules a first rebind. Its only
 * binding work applies one font to the title and price views, and only after a full invalidation.
 * The entity it accepts is stored, but executeBindings never reads it, and setting it requests no
 * rebind.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.randompurchasedialog.RandomProductEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemPickedProductBindingImpl extends ItemPickedProductBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The icon is the only view found by id, at slot 3. mapBindings fills slots 0 to 2 with the
    // root, price and title, so the array is sized 4.
    sViewsWithIds.put(R.id.icon, 3);
  }
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ItemPickedProductBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count of 4 must cover the highest slot index used below, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPickedProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Tags are cleared only on the views taken by slot position. The icon, found by id, is left as
    // it is.
    this.mboundView0.setTag(null);
    this.priceView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the fonts are applied on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than ORed because 0x2 is the only bit this binding uses, so
        // a full invalidation is exactly that bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, because the field starts with all bits set, until executeBindings
      // clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than entity returns false, which tells the caller the variable was not taken.
    if (BR.entity == variableId) {
      setEntity((RandomProductEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(RandomProductEntity entity) {
    // Only stores the entity. No dirty bit is set and no rebind is requested, so the views do not
    // change.
    this.mEntity = entity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A request that arrives during binding then
    // sets fresh bits for the next pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fonts are applied only on a full invalidation. For example, after the constructor the flags
    // are 0x2, so the first pass binds both fonts.
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.priceView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
  // dirty flag, 0x2L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
