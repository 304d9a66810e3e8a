/*
 * Concrete binding for the box section. Setting the entity marks it dirty and requests a rebind,
 * after which executeBindings copies the entity's title into the title view. A full invalidation
 * also applies one font to that view. The RecyclerView is located and exposed but not bound here.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.box.BoxEntity;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ItemProductDetailBoxBindingImpl extends ItemProductDetailBoxBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The list is the only view found by id, at slot 2. The root and title fill slots 0 and 1, so
    // mapBindings is given 3.
    sViewsWithIds.put(R.id.rv_box, 2);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemProductDetailBoxBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemProductDetailBoxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the list and slot 1 the title, matching the parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings includes it, so a full
        // invalidation also binds the title.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setEntity((BoxEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(BoxEntity entity) {
    this.mEntity = entity;
    synchronized(this) {
      // ORing keeps a pending full rebind: 0x2 | 0x1 = 0x3, so both blocks run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    BoxEntity entity = mEntity;
    java.lang.String entityGetTitle = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 matches an entity change or a full rebind. A null entity leaves the title null, and
    // that null is still set on the view.
    if ((dirtyFlags & 0x3L) != 0) {

        if (entity != null) {
          // read entity.getTitle()
          entityGetTitle = entity.getTitle();
        }
    }
    // The font is applied only on a full rebind, and before the text is set.
    if((dirtyFlags & 0x2L) != 0) {
        FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, entityGetTitle);
    }
  }
  // dirty flag, 0x1L: entity changed, 0x2L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
