/*
 * Holds the CategoryBannerView of the category banner module layout as a public final field,
 * assigned once by ModuleCategoryBannerBindingImpl from the mapped view array.
 */
package com.ixlalor.mall.category.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.categoryBanner.CategoryBannerView;

public abstract class ModuleCategoryBannerBinding extends ViewDataBinding {
  public final CategoryBannerView bannerView;

  protected ModuleCategoryBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CategoryBannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }
}
