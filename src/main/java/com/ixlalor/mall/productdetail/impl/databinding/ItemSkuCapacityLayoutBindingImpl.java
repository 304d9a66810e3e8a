/*
 * Binds a SkuAttribute's value string into the capacity text view. setSkuAttribute and
 * invalidateAll record pending work as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and applies only the view updates they select. The font is
 * applied only on a full rebind, while the text is reset on either bit.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute;

public class ItemSkuCapacityLayoutBindingImpl extends ItemSkuCapacityLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: skuAttribute changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public ItemSkuCapacityLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings collects the layout's two tagged views into an array, with index 0 the frame and
    // index 1 the text, which the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSkuCapacityLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The tags left by mapBindings are cleared and the root is tagged with this binding before
    // invalidateAll schedules the first full bind.
    this.frameContainer.setTag(null);
    this.capacityText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 instead of OR-ing drops a pending 0x1, which does no harm because the 0x3
        // masks in executeBindings also fire on 0x2.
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
    // Any id other than BR.data returns false and leaves the binding unchanged. A value of the
    // wrong type for BR.data throws ClassCastException at the cast.
    if (BR.data == variableId) {
      setSkuAttribute((SkuAttribute) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSkuAttribute(SkuAttribute SkuAttribute) {
    this.mSkuAttribute = SkuAttribute;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and reset together under the lock, so a setter running during this pass sets
    // fresh bits for the next pass instead of being lost. Example: after only setSkuAttribute,
    // dirtyFlags is 0x1. The text update runs because 0x1 & 0x3 is nonzero, and the font call is
    // skipped because 0x1 & 0x2 is 0.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute skuAttribute = mSkuAttribute;
    java.lang.String skuAttributeValue = null;
    if ((dirtyFlags & 0x3L) != 0) {

        // A null attribute leaves the value null, and that null is still passed to setText below.
        if (skuAttribute != null) {
          // read skuAttribute.value
          skuAttributeValue = skuAttribute.getValue();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.capacityText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityText, skuAttributeValue);
    }
  }
}
