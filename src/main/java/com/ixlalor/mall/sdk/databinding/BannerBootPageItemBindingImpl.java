/*
 * Binds one banner item: fonts on its two texts, and a size on its icon taken from the adapter.
 * Two flag bits drive the work: 0x1 is set by setAdapter and 0x2 by invalidateAll. executeBindings
 * chooses what to redo by checking these bits.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.ixlalor.mall.adapter.BootPageBannerAdapter;
import com.ixlalor.mall.sdk.BR;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class BannerBootPageItemBindingImpl extends BannerBootPageItemBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * There is no id map, so all 4 slots are found by layout tags: container in 0, subtitle in 1,
   * title in 2 and icon in 3.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long pendingFlags = -1L;

  public BannerBootPageItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setAdapter(BootPageBannerAdapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      // Only the adapter bit is raised, so the next pass redoes the size but not the fonts.
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    int sizeDimenRes = 0;
    BootPageBannerAdapter adapterGetImageHeight = adapter;
    // Size
    if ((dirtyFlags & 0x3L) != 0) {
      // A null adapter gives 0; otherwise the adapter's value is unboxed to an int.
      sizeDimenRes = safeUnbox(((adapterGetImageHeight) != null) ? adapterGetImageHeight.getImageHeight() : 0);
          ViewBindingAdapter.bindSizeDimenRes(this.iconImage, 0, sizeDimenRes
               );
    }
    // Text
    if ((dirtyFlags & 0x2L) != 0) {
      FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows the variable is not part of this layout.
    if (BR.adapter == variableId) {
      setAdapter((BootPageBannerAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private BannerBootPageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.LinearLayoutCompat) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.iconImage.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
