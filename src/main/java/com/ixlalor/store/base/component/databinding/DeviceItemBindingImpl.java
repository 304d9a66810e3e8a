/*
 * Fills a device row from a DeviceItem. setDeviceItem stores the item, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings loads the image and
 * sets the name and subtitle when either bit is set. It applies the regular font to all five text
 * views only on a full refresh. Brand, tag and price receive a font here but never text.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.deviceList.DeviceItem;
import com.ixlalor.store.font.OnePlusFont;

public class DeviceItemBindingImpl extends DeviceItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public DeviceItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Seven slots hold the root container plus the six exposed views.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot map: 1 is the icon, 2 the subtitle, 3 the brand, 4 the name, 5 the tag and 6 the price.
    // Slot 0 is the root container.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
    );
    this.iconImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.brandText.setTag(null);
    this.nameText.setTag(null);
    this.tagText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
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
    // The device item arrives under the entity variable id, and setDeviceItem also notifies under
    // that id.
    if (BR.entity == variableId) {
      setDeviceItem((DeviceItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDeviceItem(DeviceItem deviceItem) {
    this.mDeviceItem = deviceItem;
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
    String deviceItemName = null;
    DeviceItem deviceItem = mDeviceItem;
    String deviceItemSubtitle = null;
    String deviceItemImageUrl = null;

    // Mask 0x3 means either a new item or a full refresh. Example: setDeviceItem(null) gives 0x1,
    // so a null URL, name and subtitle are all pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {

      if (deviceItem != null) {
        deviceItemName = deviceItem.getDeviceName();
        // The subtitle text comes from the device description.
        deviceItemSubtitle = deviceItem.getDeviceDes();
        deviceItemImageUrl = deviceItem.getImgUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Size.parseSize accepts '*' as a separator, so "60*0" yields width 60 and height 0. It is
      // parsed again on every pass through this block.
      ImageBindingAdapter.loadImageWithSize(this.iconImage, deviceItemImageUrl, null, null, Size.parseSize("60*0"));
      TextViewBindingAdapter.setText(this.nameText, deviceItemName);
      TextViewBindingAdapter.setText(this.subtitleText, deviceItemSubtitle);
    }
    // 0x1 & 0x2 is zero, so setting a new item never reapplies fonts.
    if ((dirtyFlags & 0x2L) != 0) {

      FontBindingAdapter.bindFont(this.brandText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.nameText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.tagText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
      FontBindingAdapter.bindFont(this.priceText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
}
