package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.limitedtime.LimitedTimeItem;

/**
 * Views for one limited-time list row. Like style one, but the off-rate tag is public as
 * boldTextView and the root is a ConstraintLayout.
 */
public abstract class LimitedTimeListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Shows the item's off rate. The implementation hides it when the rate is null or empty.
   */
  @NonNull
  public final AppCompatTextView boldTextView;

  protected LimitedTimeItem mItem;

  protected LimitedTimeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateView, AppCompatTextView descView, ImageView imgView,
      AppCompatTextView timeView, ConstraintLayout root, AppCompatTextView boldTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.descView = descView;
    this.imgView = imgView;
    this.timeView = timeView;
    this.root = root;
    this.boldTextView = boldTextView;
  }

  public abstract void setItem(@Nullable LimitedTimeItem item);
}
