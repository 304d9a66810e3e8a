/*
 * Abstract holder for a layout whose root is a FeedItemArticleView; it keeps that view for callers
 * and leaves the binding work to its subclass.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.feed.FeedItemArticleView;

public abstract class FeedItemArticleLayoutBinding extends ViewDataBinding {
  public final FeedItemArticleView articleView;

  protected FeedItemArticleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FeedItemArticleView articleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleView = articleView;
  }
}
