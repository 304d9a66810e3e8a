/*
 * Declares the views of a boot page banner item and the adapter that supplies its icon size. The
 * adapter is set only through the abstract setter, which the implementation uses to mark the size
 * for rebinding.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.adapter.BootPageBannerAdapter;

public abstract class BannerBootPageItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final LinearLayoutCompat container;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * May be null; the implementation then binds a size of 0.
   */
  protected BootPageBannerAdapter adapter;

  protected BannerBootPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LinearLayoutCompat container, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setAdapter(BootPageBannerAdapter adapter);
}
