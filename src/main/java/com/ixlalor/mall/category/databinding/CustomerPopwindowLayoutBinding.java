/*
 * Declares the views of the customer pop-up layout, two ConstraintLayouts, two image views and two
 * text views, together with the CustomerVModel slot. CustomerPopwindowLayoutBindingImpl assigns
 * the views once in its constructor and fills the model slot through setViewModel.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.component.customer.CustomerVModel;

public abstract class CustomerPopwindowLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout nestLayout;

  public final AppCompatImageView closeImage;

  public final AppCompatImageView nestImage;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  /**
   * Written only by setViewModel in the Impl class and read during each rebind. A null model
   * leaves both bound texts null.
   */
  protected CustomerVModel mViewModel;

  protected CustomerPopwindowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout nestLayout,
      AppCompatImageView closeImage, AppCompatImageView nestImage,
      AppCompatTextView subtitleView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nestLayout = nestLayout;
    this.closeImage = closeImage;
    this.nestImage = nestImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * The Impl stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(CustomerVModel viewModel);
}
