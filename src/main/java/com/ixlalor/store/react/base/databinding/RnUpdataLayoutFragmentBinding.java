/*
 * Holds the views of rn_updata_layout_fragment as non-null final fields, assigned once when the
 * subclass constructor runs. The layout declares no variables, so callers work with these fields
 * directly.
 */
package com.ixlalor.store.react.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/rn_updata_layout_fragment (views by id, no variables). */
public abstract class RnUpdataLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnRefresh;

  @NonNull
  public final android.widget.LinearLayout layoutError;

  @NonNull
  public final android.widget.LinearLayout layoutLoading;

  @NonNull
  public final android.widget.FrameLayout layoutRnContent;

  @NonNull
  public final android.widget.TextView tvCaption;

  @NonNull
  public final android.widget.TextView tvHeading;

  @NonNull
  public final android.widget.TextView tvSubheading;

  /**
   * Parameter order must match slots 1–7 in RnUpdataLayoutFragmentBindingImpl, starting with
   * btnRefresh and ending with tvSubheading.
   */
  protected RnUpdataLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRefresh,
      android.widget.LinearLayout layoutError,
      android.widget.LinearLayout layoutLoading,
      android.widget.FrameLayout layoutRnContent,
      android.widget.TextView tvCaption,
      android.widget.TextView tvHeading,
      android.widget.TextView tvSubheading) {
    // The Impl passes 0 local fields, so ViewDataBinding sets up no observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutRnContent = layoutRnContent;
    this.tvCaption = tvCaption;
    this.tvHeading = tvHeading;
    this.tvSubheading = tvSubheading;
  }
}
