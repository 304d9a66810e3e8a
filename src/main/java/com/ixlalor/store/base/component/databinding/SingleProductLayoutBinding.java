/*
 * Declares the view handles of a single-product card: a product image, title and subtitle texts, a
 * price, an original price shown in an UnderlineTextView, discount and badge texts, and a linear
 * layout used as a tags container. It also holds three variables: a click listener, the product
 * entity and the product view. A concrete subclass implements their setters. getSingleProduct
 * returns the last stored entity, or null before one is set. The constructor only assigns the
 * views it is passed, and its parameter order differs from the field order, so a subclass must
 * match it by position.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.singleproduct.SingleProductEntity;
import com.ixlalor.store.base.component.singleproduct.SingleProductView;
import com.ixlalor.store.base.component.widget.UnderlineTextView;

public abstract class SingleProductLayoutBinding extends ViewDataBinding {
    public final UnderlineTextView originalPriceText;
    public final AppCompatTextView titleText;
    public final LinearLayout tagsContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView badgeText;
    public final ImageView productImage;
    public final AppCompatTextView priceText;
    protected View.OnClickListener mClickListener;
    protected SingleProductEntity mSingleProduct;
    protected SingleProductView mProductView;

    protected SingleProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnderlineTextView originalPriceText
        , AppCompatTextView titleText
        , LinearLayout tagsContainer
        , AppCompatTextView subtitleText
        , ImageView productImage
        , AppCompatTextView priceText
        , AppCompatTextView discountText
        , AppCompatTextView badgeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.originalPriceText = originalPriceText;
        this.titleText = titleText;
        this.tagsContainer = tagsContainer;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.discountText = discountText;
        this.badgeText = badgeText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSingleProduct(SingleProductEntity singleProduct);
    public SingleProductEntity getSingleProduct() {
        return mSingleProduct;
    }

    public abstract void setProductView(SingleProductView productView);
}
