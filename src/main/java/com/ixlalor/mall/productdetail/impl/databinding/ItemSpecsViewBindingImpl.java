/*
 * Binds a SpecsEntity's revealed-specs string into a text view and passes the view's visibility as
 * true only when that string is non-empty. The list and scroll view are located through the
 * sViewsWithIds id map. setSpecsEntity sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears both bits and applies the updates they select.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.specs.SpecsEntity;

public class ItemSpecsViewBindingImpl extends ItemSpecsViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_specs_scroll, 2);
    sViewsWithIds.put(R.id.rv_specs, 3);
  }
  /**
   * The root ConstraintLayout is kept here because the base class has no field for it.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // 0x1: specsEntity changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public ItemSpecsViewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array size of 4 covers the root, the text and the two id-mapped views. The private
    // constructor then passes slot 3 as the list, slot 2 as the scroll view and slot 1 as the
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSpecsViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.ixlalor.mall.productdetail.view.SpecsNestedScrollView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root and the text view have their tags cleared before the root is tagged with this
    // binding.
    this.mboundView0.setTag(null);
    this.specsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // The entity is set under BR.entity; any other id returns false.
    if (BR.entity == variableId) {
      setSpecsEntity((SpecsEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpecsEntity(SpecsEntity SpecsEntity) {
    this.mSpecsEntity = SpecsEntity;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.mall.productdetail.impl.component.specs.SpecsEntity specsEntity = mSpecsEntity;
    boolean specsEntityFullSpecsRevealedStrNotEmpty = false;
    java.lang.String specsEntityFullSpecsRevealedStr = null;
    // The string and its emptiness test are computed in the same block, so the text and the
    // visibility always change in the same pass. Example: a null entity or an empty string makes
    // isEmpty true, so the flag is false; the text view receives that string and setVisible
    // receives false.
    if ((dirtyFlags & 0x3L) != 0) {

        if (specsEntity != null) {
          // read specsEntity.fullSpecsRevealedStr
          specsEntityFullSpecsRevealedStr = specsEntity.getFullSpecsRevealedStr();
        }

        // read !android.text.TextUtils.isEmpty(specsEntity.fullSpecsRevealedStr)
        specsEntityFullSpecsRevealedStrNotEmpty = !android.text.TextUtils.isEmpty(specsEntityFullSpecsRevealedStr);
    }
    // The font is a fixed value, so it is applied only on the full-rebind bit.
    if ((dirtyFlags & 0x2L) != 0) {

      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.specsText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specsText, specsEntityFullSpecsRevealedStr);
      com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.specsText, specsEntityFullSpecsRevealedStrNotEmpty);
    }
  }
}
