/*
 * Declares typed references to the eight views of a single-product card plus the
 * SingleProductEntity holder. A concrete subclass passes the views into the constructor and
 * implements setSingleProduct to store the entity and schedule a rebind. getSingleProduct returns
 * whatever that setter last stored, or null before any call.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.singleproduct.SingleProductEntity;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class ItemPadSingleProductLayoutBinding extends ViewDataBinding {
  public final UnderlineTextView titleView;

  public final AppCompatTextView originalPriceView;

  /**
   * Held for callers; the implementation finds it by view id and binds no value to it.
   */
  public final LinearLayout priceTagLayout;

  public final AppCompatTextView tagView;

  public final ImageView productImage;

  public final AppCompatTextView nameView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView badgeView;

  /**
   * Written only by the subclass setter and read by its executeBindings and by getSingleProduct.
   */
  protected SingleProductEntity mSingleProduct;

  protected ItemPadSingleProductLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UnderlineTextView titleView, AppCompatTextView originalPriceView,
      LinearLayout priceTagLayout, AppCompatTextView tagView, ImageView productImage,
      AppCompatTextView nameView, AppCompatTextView subtitleView, AppCompatTextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.originalPriceView = originalPriceView;
    this.priceTagLayout = priceTagLayout;
    this.tagView = tagView;
    this.productImage = productImage;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
  }

  public abstract void setSingleProduct(SingleProductEntity singleProduct);

  public SingleProductEntity getSingleProduct() {
    return mSingleProduct;
  }
}
