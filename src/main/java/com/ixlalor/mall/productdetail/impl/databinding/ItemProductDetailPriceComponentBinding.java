/*
 * Holds the nineteen views of item_product_detail_price_component and two bound variables, a
 * ProductPriceComponentEntity and a ProductPriceComponentView, each in its own field with its own
 * abstract setter and getter. The see-offers LinearLayout is also reachable as seeOffContainer,
 * filled from the same constructor argument. Factories inflate the layout or attach to an inflated
 * view, and the short overloads pass the default binding component to the ones that take one.
 * Storing either variable and requesting a rebind is left to a concrete subclass.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixlalor.mall.productdetail.impl.BR;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import android.widget.LinearLayout;
import com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener;
import com.ixlalor.store.font.OnePlusFont;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceCommenteBindingAdapterKt;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity;
import com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView;
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceEntity;
import com.ixlalor.mall.productdetail.impl.component.productPrice.ProductPriceView;
import android.text.TextUtils;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;

/** Data binding base class of layout item_product_detail_price_component (what the data binding compiler writes). */
public abstract class ItemProductDetailPriceComponentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDeviceColorAndRom;
    @NonNull
    public final ConstraintLayout clShowOff;
    @NonNull
    public final ConstraintLayout clPriceView;
    @NonNull
    public final AppCompatImageView ivSeeOffers;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final LinearLayout llSeeOffers;
    @NonNull
    public final View viewDiscountMode;
    @NonNull
    public final View viewDiscountApp;
    /**
     * A ProductPriceView, a different type from the ProductPriceComponentView held in mView.
     */
    @NonNull
    public final ProductPriceView priceView;
    @NonNull
    public final AppCompatTextView tvDiscountGroupOffer;
    @NonNull
    public final AppCompatTextView tvPriceRevealedTime;
    @NonNull
    public final AppCompatTextView tvPayByInstallments;
    @NonNull
    public final AppCompatTextView tvDiscountMode;
    @NonNull
    public final AppCompatTextView tvDiscountValue;
    @NonNull
    public final AppCompatTextView tvDeviceColorAndRom;
    @NonNull
    public final AppCompatTextView tvPriceDescription;
    @NonNull
    public final AppCompatTextView tvPriceTag;
    @NonNull
    public final AppCompatTextView tvSeeOffers;
    @NonNull
    public final AppCompatTextView tvProductRibbon;

    /**
     * Returned as is by getEntity, so it reads null until an entity is set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity mEntity;

    /**
     * A second variable besides the entity; getView returns it and it is null until set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView mView;

    /** Same view as llSeeOffers, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout seeOffContainer;

    /**
     * Views arrive by position. Ten AppCompatTextView, three ConstraintLayout and two plain View
     * parameters share types, so swapping two of a kind still compiles but puts each view in the
     * other's field.
     */
    protected ItemProductDetailPriceComponentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDeviceColorAndRom, ConstraintLayout clShowOff, ConstraintLayout clPriceView, AppCompatImageView ivSeeOffers, AppCompatImageView ivShare, LinearLayout llSeeOffers, View viewDiscountMode, View viewDiscountApp, ProductPriceView priceView, AppCompatTextView tvDiscountGroupOffer, AppCompatTextView tvPriceRevealedTime, AppCompatTextView tvPayByInstallments, AppCompatTextView tvDiscountMode, AppCompatTextView tvDiscountValue, AppCompatTextView tvDeviceColorAndRom, AppCompatTextView tvPriceDescription, AppCompatTextView tvPriceTag, AppCompatTextView tvSeeOffers, AppCompatTextView tvProductRibbon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDeviceColorAndRom = clDeviceColorAndRom;
        this.clShowOff = clShowOff;
        this.clPriceView = clPriceView;
        this.ivSeeOffers = ivSeeOffers;
        this.ivShare = ivShare;
        this.llSeeOffers = llSeeOffers;
        this.viewDiscountMode = viewDiscountMode;
        this.viewDiscountApp = viewDiscountApp;
        this.priceView = priceView;
        this.tvDiscountGroupOffer = tvDiscountGroupOffer;
        this.tvPriceRevealedTime = tvPriceRevealedTime;
        this.tvPayByInstallments = tvPayByInstallments;
        this.tvDiscountMode = tvDiscountMode;
        this.tvDiscountValue = tvDiscountValue;
        this.tvDeviceColorAndRom = tvDeviceColorAndRom;
        this.tvPriceDescription = tvPriceDescription;
        this.tvPriceTag = tvPriceTag;
        this.tvSeeOffers = tvSeeOffers;
        this.tvProductRibbon = tvProductRibbon;
        // Filled from the same argument as llSeeOffers; both are final, so they always name one
        // view.
        this.seeOffContainer = llSeeOffers;
    }

    /**
     * Abstract, so how the entity is stored and the rebind requested is up to the concrete class.
     */
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity entity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentEntity getEntity() {
        return mEntity;
    }

    /**
     * Independent of setEntity at this level: each setter has its own field and getter.
     */
    public abstract void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView view);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productPriceComponent.ProductPriceComponentView getView() {
        // Returns the stored view variable, not the binding's root view; getRoot gives that.
        return mView;
    }

    @NonNull
    public static ItemProductDetailPriceComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so each inflate path ends in one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailPriceComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<ItemProductDetailPriceComponentBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_price_component, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailPriceComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailPriceComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from one and is left unattached.
        return ViewDataBinding.<ItemProductDetailPriceComponentBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_price_component, null, false, component);
    }

    public static ItemProductDetailPriceComponentBinding bind(@NonNull View view) {
        // Uses the default component, like the short inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailPriceComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should come from this layout.
        return (ItemProductDetailPriceComponentBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_price_component);
    }
}
