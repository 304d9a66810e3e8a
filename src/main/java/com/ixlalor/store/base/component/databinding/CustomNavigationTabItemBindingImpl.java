/*
 * Binds a tab item whose layout can have several top-level views, holding an icon image and a
 * label text. setEntity stores the entity, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2 for a full refresh. executeBindings loads the icon from the entity's
 * picture URL and sets the label from its title whenever either bit is set. It reapplies the label
 * font only on a full refresh.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.categorynavigation.CategoryNavigationEntity;
import com.ixlalor.store.font.OnePlusFont;

public class CustomNavigationTabItemBindingImpl extends CustomNavigationTabItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  /**
   * roots holds each top-level view of the layout; the first is handed to the base class as its
   * root.
   */
  public CustomNavigationTabItemBindingImpl(DataBindingComponent bindingComponent,
      View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private CustomNavigationTabItemBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (ImageView) bindings[0]
        , (AppCompatTextView) bindings[1]
    );
    this.iconImage.setTag(null);
    this.labelText.setTag(null);
    // Tags every root so that the binding can be found from any of them.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.entity == variableId) {
      // The cast expects a CategoryNavigationEntity; any other id is rejected with false.
      setEntity((CategoryNavigationEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(CategoryNavigationEntity Entity) {
    this.mEntity = Entity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String entityLabel = null;
    String entityIconUrl = null;
    CategoryNavigationEntity entity = mEntity;

    // Mask 0x3 covers both the entity bit and the full-refresh bit. Example: setEntity(null) gives
    // flags 0x1, so a null URL and a null label are still passed on, and 0x1 & 0x2 is zero, so the
    // font is left alone.
    if ((dirtyFlags & 0x3L) != 0) {

      if (entity != null) {
        entityLabel = entity.getTitle();
        entityIconUrl = entity.getPicTitleUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.loadImageWithSize(this.iconImage, entityIconUrl, null, null, null);
      TextViewBindingAdapter.setText(this.labelText, entityLabel);
    }
    // Only the full refresh set by invalidateAll reaches this block.
    if ((dirtyFlags & 0x2L) != 0) {

      FontBindingAdapter.bindFont(this.labelText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
