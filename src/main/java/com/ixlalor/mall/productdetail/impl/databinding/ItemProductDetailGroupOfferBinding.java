/*
 * Declares the typed view fields and the two variables of the group-offer item layout, plus the
 * static inflate and bind entry points. The views come in through the constructor from the
 * implementing class. The variables live in protected fields: the subclass's setters write them
 * and the getters here read them. Every inflate and bind overload uses the default binding
 * component.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout item_product_detail_group_offer (what the data binding compiler writes). */
public abstract class ItemProductDetailGroupOfferBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Written only through setGroupOffer, which also marks the binding dirty; it stays null until
     * then.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity mGroupOffer;

    /**
     * The title click reads this field when the click happens, so replacing it takes effect on the
     * next click.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView mOfferView;

    protected ItemProductDetailGroupOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView priceText, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setGroupOffer(@Nullable com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity getGroupOffer() {
        return mGroupOffer;
    }

    public abstract void setOfferView(@Nullable com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView getOfferView() {
        return mOfferView;
    }

    @NonNull
    public static ItemProductDetailGroupOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemProductDetailGroupOfferBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_group_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductDetailGroupOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductDetailGroupOfferBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_group_offer, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemProductDetailGroupOfferBinding bind(@NonNull View view) {
        return (ItemProductDetailGroupOfferBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_group_offer);
    }
}
