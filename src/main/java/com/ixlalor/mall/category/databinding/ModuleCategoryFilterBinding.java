/*
 * Declares the views of the category filter module: two LinearLayouts, an InterceptRecyclerView
 * and three text views, plus the CategoryFilterModel slot. ModuleCategoryFilterBindingImpl assigns
 * the views once from its mapped array and fills the model through setViewModel.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.category.viewmodel.CategoryFilterModel;
import com.ixlalor.store.base.component.widget.InterceptRecyclerView;

public abstract class ModuleCategoryFilterBinding extends ViewDataBinding {
  public final LinearLayout compareLayout;

  public final LinearLayout filterLayout;

  public final InterceptRecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView contentText;

  public final AppCompatTextView priceText;

  /**
   * Read on every rebind; while it is null, every bound text is null and both visibility flags are
   * false.
   */
  protected CategoryFilterModel mViewModel;

  protected ModuleCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout compareLayout, LinearLayout filterLayout, InterceptRecyclerView recyclerView,
      AppCompatTextView titleText, AppCompatTextView contentText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareLayout = compareLayout;
    this.filterLayout = filterLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.priceText = priceText;
  }

  /**
   * The Impl stores the model, sets its own dirty bit and requests a rebind.
   */
  public abstract void setViewModel(CategoryFilterModel viewModel);
}
