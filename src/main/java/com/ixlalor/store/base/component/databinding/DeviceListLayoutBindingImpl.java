/*
 * Connects the device list section's views and sets fonts on its title and subtitle. The arrow,
 * banner and indicator are located by id rather than by tag, and this binding does not fill them.
 * The list entity is only stored: setting it marks no dirty bit, so executeBindings acts only on
 * the full-refresh bit 0x2 set by invalidateAll.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.deviceList.DeviceListEntity;
import com.ixlalor.store.font.OnePlusFont;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class DeviceListLayoutBindingImpl extends DeviceListLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // These three views are found by id and mapped into slots 4 to 6 of the seven-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_arrow, 4);
    sViewsWithIds.put(R.id.banner, 5);
    sViewsWithIds.put(R.id.indicator, 6);
  }

  private long mDirtyFlags = -1L;

  public DeviceListLayoutBindingImpl(DataBindingComponent bindingComponent,
      View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes,
        sViewsWithIds));
  }

  private DeviceListLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot map: 0 is the root layout, 1 the title, 2 the subtitle, 3 the header, 4 the arrow, 5
    // the banner and 6 the indicator.
    super(bindingComponent, roots[0], 0
        , (Banner) bindings[5]
        , (ConstraintLayout) bindings[3]
        , (RectangleIndicator) bindings[6]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
    );
    // Only the tag-located views are cleared; the arrow, banner and indicator were mapped by id.
    this.headerLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout.setTag(null);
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
    // Accepts the list entity under the entity id and rejects every other id.
    if (BR.entity == variableId) {
      setListEntity((DeviceListEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListEntity(DeviceListEntity ListEntity) {
    // Stores the entity only. No rebind is requested and executeBindings does not read it, so the
    // bound views stay as they are.
    this.mListEntity = ListEntity;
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
    // On a full refresh the title gets the medium font and the subtitle the regular one.
    if ((dirtyFlags & 0x2L) != 0) {

      FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_MEDIUM_500);
      FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
