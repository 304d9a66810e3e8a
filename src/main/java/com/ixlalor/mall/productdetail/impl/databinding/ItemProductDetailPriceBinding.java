/*
 * Declares the binding for the price layout. It exposes four text views, fixed at construction,
 * and two nullable variables, a price entity and a price view. Subclasses assign those variables
 * through the abstract setters, and the getters return whatever was last assigned.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemProductDetailPriceBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final AppCompatTextView priceText;
  // variables
  @Nullable
  protected com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity priceEntity;
  /**
   * The source of an observable flag that the implementation uses to choose which secondary price
   * view is visible.
   */
  @Nullable
  protected com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView priceView;
  @NonNull
  public final AppCompatTextView strikePriceText;
  @NonNull
  public final TextView memberPriceText;
  @NonNull
  public final TextView labelText;

  /**
   * localFieldCount is the number of observable slots the subclass tracks, and it is passed
   * straight to the base class.
   */
  protected ItemProductDetailPriceBinding(
    @Nullable Object bindingComponent,
    @NonNull View root,
    int localFieldCount,
    @NonNull AppCompatTextView priceText,
    @NonNull AppCompatTextView strikePriceText,
    @NonNull TextView memberPriceText,
    @NonNull TextView labelText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.priceText = priceText;
    this.strikePriceText = strikePriceText;
    this.memberPriceText = memberPriceText;
    this.labelText = labelText;
  }

  /**
   * In the implementation, each setter stores the value, sets its dirty bit, notifies listeners
   * and requests a rebind.
   */
  public abstract void setPriceEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity priceEntity);
  public abstract void setPriceView(@Nullable com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView priceView);

    /**
     * Plain accessors. They may return null if no value has been set yet.
     */
    public com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity getPriceEntity() {
        return priceEntity;
    }

    public com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView getPriceView() {
        return priceView;
    }
}
