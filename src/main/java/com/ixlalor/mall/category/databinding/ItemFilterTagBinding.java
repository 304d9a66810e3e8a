/*
 * Declares the views of a filter tag item, a check box and a checked text view, plus the
 * ItemFilterTagVModel slot. ItemFilterTagBindingImpl fills the views once at construction and the
 * model through setViewModel.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.viewmodel.ItemFilterTagVModel;

public abstract class ItemFilterTagBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatCheckedTextView filterTagText;

  /**
   * The Impl reads this field again when a click happens, so a click acts on whichever model is
   * current at that moment.
   */
  protected ItemFilterTagVModel mViewModel;

  protected ItemFilterTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatCheckedTextView filterTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.filterTagText = filterTagText;
  }

  /**
   * The Impl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(ItemFilterTagVModel viewModel);
}
