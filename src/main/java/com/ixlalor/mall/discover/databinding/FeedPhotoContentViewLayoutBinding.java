/*
 * Abstract holder for a layout whose root is a PhotoContentView; it exposes that view as photoView
 * and leaves the binding to its subclass.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.component.feed.photo.PhotoContentView;

public abstract class FeedPhotoContentViewLayoutBinding extends ViewDataBinding {
  public final PhotoContentView photoView;

  protected FeedPhotoContentViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoContentView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
