/*
 * Base binding for a device list section: a header with title, subtitle and arrow, a banner with a
 * rectangle indicator, and the root layout. It holds the list entity and exposes a getter for it.
 * The subclass decides how the entity is stored and which views are bound.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.deviceList.DeviceListEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class DeviceListLayoutBinding extends ViewDataBinding {
  public final Banner bannerView;

  public final RectangleIndicator bannerIndicator;

  public final AppCompatImageView arrowImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * This is the value returned by getListEntity; how it is set is left to the setListEntity
   * implementation.
   */
  protected DeviceListEntity mListEntity;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout rootLayout;

  /**
   * The parameter order is banner, header, indicator, arrow, title, subtitle, root. A subclass
   * must pass its binding array entries in exactly this order.
   */
  protected DeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, ConstraintLayout headerLayout, RectangleIndicator bannerIndicator,
      AppCompatImageView arrowImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.headerLayout = headerLayout;
    this.bannerIndicator = bannerIndicator;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setListEntity(DeviceListEntity listEntity);

  /**
   * Returns the stored entity, which is null until one is set.
   */
  public DeviceListEntity getListEntity() {
    return mListEntity;
  }
}
