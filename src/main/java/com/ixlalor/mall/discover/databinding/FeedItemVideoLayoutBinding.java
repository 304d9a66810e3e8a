package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedItemVideoView;

/**
 * Base binding that exposes the FeedItemVideoView at the layout root. It declares no bound
 * variables.
 */
public abstract class FeedItemVideoLayoutBinding extends ViewDataBinding {
  public final FeedItemVideoView videoView;

  protected FeedItemVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedItemVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
