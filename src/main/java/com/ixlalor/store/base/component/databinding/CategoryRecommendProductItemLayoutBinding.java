/*
 * Declares the abstract binding for the recommend product item. It exposes the tagText view and
 * holds the product variable. The setter is abstract so that a subclass can also flag the change
 * and schedule a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout category_recommend_product_item_layout: its views tagText.
 */
public abstract class CategoryRecommendProductItemLayoutBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView tagText;

  /**
   * Last value passed to setProduct, which getProduct returns; null until the setter runs.
   */
  protected com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity mProduct;

  protected CategoryRecommendProductItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  public abstract void setProduct(com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity product);

  public com.ixlalor.store.base.component.categoryProduct.CategoryProductEntity getProduct() {
    return mProduct;
  }
}
