/*
 * Base binding for a device list row. It holds an icon plus text views for brand, name, tag,
 * subtitle and price, and is driven by a device item passed through the abstract setter.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.deviceList.DeviceItem;

public abstract class DeviceItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass, which reads only the item's name, description and image URL.
   */
  protected DeviceItem mDeviceItem;

  public final AppCompatTextView brandText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView tagText;

  /**
   * The parameter order differs from the field order, so callers must follow the parameter list
   * and not the declarations.
   */
  protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView brandText, AppCompatTextView nameText,
      AppCompatTextView tagText, AppCompatTextView subtitleText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.brandText = brandText;
    this.nameText = nameText;
    this.tagText = tagText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setDeviceItem(DeviceItem deviceItem);
}
