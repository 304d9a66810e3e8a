/*
 * Loads a SkuAttribute's image url into the color image view. setSkuAttribute and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the bits and
 * reloads the image when either bit is set. No view property here depends on the full-rebind bit
 * alone, so both checks use the 0x3 mask.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute;

public class ItemSkuColorLayoutBindingImpl extends ItemSkuColorLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: skuAttribute changed, 0x2: full rebind
  private long mDirtyFlags = -1L;
  public ItemSkuColorLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings returns two views, with index 0 the container and index 1 the image, matching
    // the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSkuColorLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // The tags set by mapBindings are cleared and the root is tagged before invalidateAll
    // schedules the first full bind.
    this.colorContainer.setTag(null);
    this.colorImage.setTag(null);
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
    // Only BR.data is accepted; any other id returns false without changing the binding.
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
    // Reading and clearing the flags inside one lock means a set that arrives mid-pass raises new
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlalor.mall.productdetail.impl.component.sku.SkuAttribute skuAttribute = mSkuAttribute;
    java.lang.String skuAttributeImgUrl = null;
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null attribute the url stays null, and loadImageWithSize still receives it.
        if (skuAttribute != null) {
          // read skuAttribute.imgUrl
          skuAttributeImgUrl = skuAttribute.getImgUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.colorImage, skuAttributeImgUrl, null, null, null);
    }
  }
}
