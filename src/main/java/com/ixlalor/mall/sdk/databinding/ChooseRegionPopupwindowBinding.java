/*
 * Exposes the region-choice popup's buttons, texts and check box, plus the view model bound to it,
 * and inflates that layout. Both inflate methods end in inflateInternal with the
 * choose_region_popupwindow layout, no parent and no attaching. The caller must therefore add the
 * returned binding's root to a window or container itself.
 */
package com.ixlalor.mall.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.sdk.R;
import com.ixlalor.mall.viewmodel.ChooseRegionVModel;

public abstract class ChooseRegionPopupwindowBinding extends ViewDataBinding {
  public final AppCompatButton confirmButton;

  public final AppCompatButton cancelButton;

  public final AppCompatTextView titleText;

  public final AppCompatCheckBox agreeCheckBox;

  public final AppCompatTextView regionText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView countText;

  /**
   * Stored only through the abstract setter; getViewModel returns whatever was last stored.
   */
  protected ChooseRegionVModel viewModel;

  protected ChooseRegionPopupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, AppCompatButton cancelButton,
      AppCompatTextView titleText, AppCompatCheckBox agreeCheckBox, AppCompatTextView regionText,
      AppCompatTextView nameText, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.agreeCheckBox = agreeCheckBox;
    this.regionText = regionText;
    this.nameText = nameText;
    this.countText = countText;
  }

  public abstract void setViewModel(ChooseRegionVModel viewModel);

  public ChooseRegionVModel getViewModel() {
    return viewModel;
  }

  public static ChooseRegionPopupwindowBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChooseRegionPopupwindowBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false means no parent layout params are applied to the root view.
    return (ChooseRegionPopupwindowBinding)inflateInternal(inflater, R.layout.choose_region_popupwindow, null, false, component);
  }
}
