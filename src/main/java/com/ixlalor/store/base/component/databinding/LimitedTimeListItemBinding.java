/*
 * Declares the views of a limited-time list item and the item value; the generated subclass
 * assigns them and does all of the binding.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.limitedtime.LimitedTimeItem;

public abstract class LimitedTimeListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final AppCompatTextView timeView;

  /**
   * Slot 0 of the subclass's bindings array. It is a ConstraintLayout here, whereas the style-one
   * item uses a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  /**
   * Shows the off rate; the subclass ties its visibility to whether that rate is empty.
   */
  @NonNull
  public final AppCompatTextView boldTextView;

  /**
   * Holds the latest value given to setItem, which the subclass reads when bindings run.
   */
  protected LimitedTimeItem mItem;

  protected LimitedTimeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView originalPrice, AppCompatTextView descView, ImageView imgView,
      AppCompatTextView timeView, ConstraintLayout clickArea, AppCompatTextView boldTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalPrice = originalPrice;
    this.descView = descView;
    this.imgView = imgView;
    this.timeView = timeView;
    this.clickArea = clickArea;
    this.boldTextView = boldTextView;
  }

  public abstract void setItem(@Nullable LimitedTimeItem item);
}
