/*
 * Declares typed references to the views of a red-coins item and two variables: a RedCoinsView
 * that receives click callbacks and a RedCoinsViewEntity with the item's data. A concrete subclass
 * supplies the views and implements both setters. getRedCoinsEntity returns the last entity set,
 * while the RedCoinsView has no getter.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.store.base.component.redcoins.RedCoinsView;
import com.ixlalor.store.base.component.redcoins.RedCoinsViewEntity;

public abstract class ItemRedCoinsViewBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppCompatImageView actionImage;

  public final RecyclerView coinsList;

  public final RelativeLayout claimLayout;

  /**
   * The implementation in this package passes null here, so code reading this field must check for
   * null.
   */
  public final AppCompatCheckedTextView selectedToggle;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * Stored by setRedCoinsView; the implementation reads it only when a click arrives.
   */
  protected RedCoinsView mRedCoinsView;

  protected RedCoinsViewEntity mRedCoinsEntity;

  protected ItemRedCoinsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatImageView actionImage,
      RecyclerView coinsList, RelativeLayout claimLayout, AppCompatCheckedTextView selectedToggle,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.actionImage = actionImage;
    this.coinsList = coinsList;
    this.claimLayout = claimLayout;
    this.selectedToggle = selectedToggle;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setRedCoinsView(RedCoinsView redCoinsView);

  public abstract void setRedCoinsEntity(RedCoinsViewEntity redCoinsEntity);

  public RedCoinsViewEntity getRedCoinsEntity() {
    return mRedCoinsEntity;
  }
}
