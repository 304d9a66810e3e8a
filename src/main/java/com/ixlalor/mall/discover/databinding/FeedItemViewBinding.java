/*
 * Abstract holder for a layout whose root is a RecyclerView; it exposes that list and keeps a
 * FeedItemEntity in mItem for the subclass's setter to fill.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.component.feed.FeedItemEntity;

public abstract class FeedItemViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected FeedItemEntity mItem;

  protected FeedItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
