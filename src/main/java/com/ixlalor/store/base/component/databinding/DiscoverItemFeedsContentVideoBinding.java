/*
 * Declares the binding type for a feed content video layout, exposing its FeedsVideoPlayer view,
 * which the Impl subclass passes in.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedsVideoPlayer;

public abstract class DiscoverItemFeedsContentVideoBinding extends ViewDataBinding {
  @NonNull
  public final FeedsVideoPlayer videoPlayer;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected DiscoverItemFeedsContentVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FeedsVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }
}
