/*
 * Holds direct references to the boot page views so callers reach them without their own lookups.
 * Each view except the skip label is passed in by the subclass constructor and kept in a final
 * field. The skip label alone is looked up under the root during construction, so it is fixed for
 * the life of the binding.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

/**
 * Binding of boot_page_layout: the intro banner, the privacy check box and start button in the
 * bottom container, the two privacy labels, and the skip label (ls_skip, looked up by id).
 */
public abstract class BootPageLayoutBinding extends ViewDataBinding {
  public final Banner banner;

  public final AppCompatCheckBox cbBtn;

  public final ConstraintLayout clBottomContainer;

  public final FrameLayout flButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final View view;

  public final AppCompatTextView lsSkip;

  protected BootPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, AppCompatCheckBox cbBtn, ConstraintLayout clBottomContainer,
      FrameLayout flButton, ConstraintLayout rootLayout, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cbBtn = cbBtn;
    this.clBottomContainer = clBottomContainer;
    this.flButton = flButton;
    this.rootLayout = rootLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.view = view;
    // Found by id rather than passed in, so this is null when the root holds no view with that id.
    this.lsSkip = _root.findViewById(com.ixlalor.mall.R.id.ls_skip);
  }
}
