/*
 * Declares the nine views of an accessory product item layout, from imageView and llyColors
 * through the text views, along with two variables: a product entity and the product view. The
 * subclass passes the views into the constructor in the declared order and implements setProduct
 * and setProductView. Those setters fill mProduct and mProductView, which the getters return as
 * stored.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_accessory_product (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class ItemAccessoryProductBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  public final android.widget.LinearLayout llyColors;

  public final androidx.appcompat.widget.AppCompatTextView tvPointDeconductTag;

  public final androidx.appcompat.widget.AppCompatTextView discountTagView;

  public final androidx.appcompat.widget.AppCompatTextView nameView;

  public final androidx.appcompat.widget.AppCompatTextView priceView;

  public final androidx.appcompat.widget.AppCompatTextView specsView;

  public final androidx.appcompat.widget.AppCompatTextView sumupView;

  public final androidx.appcompat.widget.AppCompatTextView tagView;

  /**
   * Filled only through the subclass setProduct; null until then, and reading it through
   * getProduct triggers no rebind.
   */
  protected com.ixlalor.store.base.component.product.ProductEntity mProduct;

  /**
   * Second variable, kept apart from mProduct and set through its own abstract setter.
   */
  protected com.ixlalor.store.base.component.product.ProductView mProductView;

  /**
   * The nine view parameters are positional, and each is stored as given with no null check. A
   * subclass that passes them in another order puts views under the wrong fields.
   */
  protected ItemAccessoryProductBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView, android.widget.LinearLayout llyColors, androidx.appcompat.widget.AppCompatTextView tvPointDeconductTag, androidx.appcompat.widget.AppCompatTextView discountTagView, androidx.appcompat.widget.AppCompatTextView nameView, androidx.appcompat.widget.AppCompatTextView priceView, androidx.appcompat.widget.AppCompatTextView specsView, androidx.appcompat.widget.AppCompatTextView sumupView, androidx.appcompat.widget.AppCompatTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llyColors = llyColors;
    this.tvPointDeconductTag = tvPointDeconductTag;
    this.discountTagView = discountTagView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.specsView = specsView;
    this.sumupView = sumupView;
    this.tagView = tagView;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind along with storing the
   * value.
   */
  public abstract void setProduct(com.ixlalor.store.base.component.product.ProductEntity product);

  public com.ixlalor.store.base.component.product.ProductEntity getProduct() {
    return mProduct;
  }

  public abstract void setProductView(com.ixlalor.store.base.component.product.ProductView productView);

  public com.ixlalor.store.base.component.product.ProductView getProductView() {
    return mProductView;
  }
}
