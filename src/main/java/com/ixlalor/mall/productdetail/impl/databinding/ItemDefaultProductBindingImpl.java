/*
 * Binds an image URL to a layout whose one bound view is an AppCompatImageView. setImageUrl stores
 * the URL, sets dirty bit 0x1 and schedules a rebind. invalidateAll, run by the constructor, sets
 * bit 0x2. Either bit makes executeBindings pass the current URL to the image adapter with no
 * placeholders and no size.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;

public class ItemDefaultProductBindingImpl extends ItemDefaultProductBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final AppCompatImageView mboundView0;

  private long mDirtyFlags;

  public ItemDefaultProductBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemDefaultProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no public view fields here, so the image view from index 0 is kept privately.
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1l;
    this.mboundView0 = (AppCompatImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The URL arrives under the variable id BR.item, so a caller setting that id reaches
    // setImageUrl; the value must be a String or the cast throws.
    if (BR.item == variableId) {
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageUrl(String ImageUrl) {
    this.imageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified under BR.item, the same id that setVariable accepts.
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
    String imageUrl = this.imageUrl;

    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.loadImageWithSize(this.mboundView0, imageUrl, null, null, null);
    }
  }
}
