/*
 * Abstract holder for one photo item view, an AppCompatImageView, together with a
 * PhotoContentItemEntity kept in mEntity; subclasses must supply setEntity.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.component.feed.photo.PhotoContentItemEntity;

public abstract class FeedPhotoContentViewItemBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  protected PhotoContentItemEntity mEntity;

  protected FeedPhotoContentViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setEntity(PhotoContentItemEntity entity);
}
