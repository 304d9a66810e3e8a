/*
 * Declares the style-one item's five public views and the item and size values, leaving setItem
 * and all binding work to the generated subclass.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.limitedtime.LimitedTimeItem;

public abstract class LimitedTimeItemStyleOneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final AppCompatTextView timeView;

  /**
   * Receives slot 0 of the subclass's bindings array, the item's outer FrameLayout.
   */
  @NonNull
  public final FrameLayout clickArea;

  /**
   * Holds the last item given to setItem; the subclass reads it in executeBindings.
   */
  protected LimitedTimeItem mItem;

  protected Size mSize;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked, and it stores
   * the five views exactly as given.
   */
  protected LimitedTimeItemStyleOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView originalPrice, AppCompatTextView descView, ImageView imgView,
      AppCompatTextView timeView, FrameLayout clickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalPrice = originalPrice;
    this.descView = descView;
    this.imgView = imgView;
    this.timeView = timeView;
    this.clickArea = clickArea;
  }

  public abstract void setItem(@Nullable LimitedTimeItem item);
}
