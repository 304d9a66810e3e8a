/*
 * Declares the binding for a feed video item made of three included layouts (title, content video
 * and bottom) plus a divider view.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverItemFeedsVideoBinding extends ViewDataBinding {
  @NonNull
  public final DiscoverItemFeedsBottomBinding bottom;

  @NonNull
  public final DiscoverItemFeedsContentVideoBinding contentVideo;

  @NonNull
  public final CardTitleBinding cardTitle;

  @NonNull
  public final View divideLine;

  protected DiscoverItemFeedsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscoverItemFeedsBottomBinding bottom, DiscoverItemFeedsContentVideoBinding contentVideo,
      CardTitleBinding cardTitle, View divideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    // setContainedBinding ties each child binding to this one, so that a rebind request from the
    // child goes through this parent.
    setContainedBinding(this.bottom);
    this.contentVideo = contentVideo;
    setContainedBinding(this.contentVideo);
    this.cardTitle = cardTitle;
    setContainedBinding(this.cardTitle);
    // divideLine is a plain view, not a binding, so it is not registered as contained.
    this.divideLine = divideLine;
  }
}
