/*
 * Abstract holder for a layout whose root is a FeedItemView; it exposes that view as feedItemView
 * and leaves the binding to its subclass.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.component.feed.FeedItemView;

public abstract class FeedItemViewLayoutBinding extends ViewDataBinding {
  public final FeedItemView feedItemView;

  protected FeedItemViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedItemView feedItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedItemView = feedItemView;
  }
}
