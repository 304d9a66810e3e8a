/*
 * Abstract holder for a layout whose root is a FeedItemPicsView; it exposes that view and leaves
 * the binding work to its subclass.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedItemPicsView;

public abstract class FeedItemPicturesLayoutBinding extends ViewDataBinding {
  public final FeedItemPicsView picsView;

  protected FeedItemPicturesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedItemPicsView picsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picsView = picsView;
  }
}
