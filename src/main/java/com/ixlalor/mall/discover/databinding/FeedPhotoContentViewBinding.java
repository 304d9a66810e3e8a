/*
 * Abstract holder for a photo content layout: a ConstraintLayout root with a photo RecyclerView
 * and title and subtitle text views, plus a PhotoContentEntity variable kept in mEntity.
 * Subclasses implement setEntity to store the value and schedule their own rebind, and getEntity
 * reads it back.
 */
package com.ixlalor.mall.discover.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.discover.component.feed.photo.PhotoContentEntity;

public abstract class FeedPhotoContentViewBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView photoList;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  protected PhotoContentEntity mEntity;

    /** Same view as rootLayout, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhoneMain;

  protected FeedPhotoContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView photoList, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.photoList = photoList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
        // Both fields refer to the same ConstraintLayout object, so work done through either name
        // affects one view.
        this.clPhoneMain = rootLayout;
    }

  public abstract void setEntity(PhotoContentEntity entity);

  /**
   * This returns null until an entity has been set.
   */
  public PhotoContentEntity getEntity() {
    return mEntity;
  }
}
