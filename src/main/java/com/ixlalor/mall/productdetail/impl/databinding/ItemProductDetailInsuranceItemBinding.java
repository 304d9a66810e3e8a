/*
 * Holds the eleven views of item_product_detail_insurance_item and the bound InsuranceItemEntity.
 * Four views are also exposed under second names that the constructor points at the same objects.
 * The entity is reachable under two names as well: setEntity and getEntity forward to
 * setInsuranceItemEntity and getInsuranceItemEntity, so both read and write one field. Factories
 * inflate the layout or attach to an inflated view, with the short overloads passing the default
 * binding component.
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
import com.ixlalor.mall.productdetail.impl.BR;

/** Data binding base class of layout item_product_detail_insurance_item (what the data binding compiler writes). */
public abstract class ItemProductDetailInsuranceItemBinding extends ViewDataBinding {
    /**
     * Also reachable as border; both fields are final and hold the same object.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMall;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLine;
    @NonNull
    public final android.widget.LinearLayout llTag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView decimalTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView discountTagView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView includeTaxView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView productNameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView originPriceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView popularTagView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView presentPriceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLimitView;

    /**
     * Read by getInsuranceItemEntity and, through it, by getEntity; null until set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity insuranceItemEntity;

    /** Same view as clMall, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout border;
    /** Same view as presentPriceView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    /** Same view as includeTaxView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taxText;
    /** Same view as timeLimitView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLimitText;

    /**
     * Eight of the views are AppCompatTextView and are passed by position, so swapping two of them
     * still compiles but puts each view in the other's field. The order is decimal, discount tag,
     * include tax, product name, origin price, popular tag, present price, time limit.
     */
    protected ItemProductDetailInsuranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMall, androidx.appcompat.widget.AppCompatImageView ivLine, android.widget.LinearLayout llTag, androidx.appcompat.widget.AppCompatTextView decimalTextView, androidx.appcompat.widget.AppCompatTextView discountTagView, androidx.appcompat.widget.AppCompatTextView includeTaxView, androidx.appcompat.widget.AppCompatTextView productNameView, androidx.appcompat.widget.AppCompatTextView originPriceView, androidx.appcompat.widget.AppCompatTextView popularTagView, androidx.appcompat.widget.AppCompatTextView presentPriceView, androidx.appcompat.widget.AppCompatTextView timeLimitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMall = clMall;
        this.ivLine = ivLine;
        this.llTag = llTag;
        this.decimalTextView = decimalTextView;
        this.discountTagView = discountTagView;
        this.includeTaxView = includeTaxView;
        this.productNameView = productNameView;
        this.originPriceView = originPriceView;
        this.popularTagView = popularTagView;
        this.presentPriceView = presentPriceView;
        this.timeLimitView = timeLimitView;
        // Aliases are filled from the same arguments after the originals, so each alias and its
        // original name one view.
        this.border = clMall;
        this.priceText = presentPriceView;
        this.taxText = includeTaxView;
        this.timeLimitText = timeLimitView;
    }

    /**
     * Abstract, so storing the entity and requesting a rebind depend on the concrete class;
     * setEntity ends up here too.
     */
    public abstract void setInsuranceItemEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity insuranceItemEntity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity getInsuranceItemEntity() {
        return insuranceItemEntity;
    }

    @NonNull
    public static ItemProductDetailInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so every inflate path ends in the same call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<ItemProductDetailInsuranceItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from one and is left unattached.
        return ViewDataBinding.<ItemProductDetailInsuranceItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance_item, null, false, component);
    }

    public static ItemProductDetailInsuranceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailInsuranceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should come from this layout.
        return (ItemProductDetailInsuranceItemBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance_item);
    }

    /** InsuranceItemView sets the item under the name entity. */
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity entity) {
        // Forwards instead of writing the field, so whatever the concrete setter does also happens
        // under this name.
        setInsuranceItemEntity(entity);
    }

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemEntity getEntity() {
        // Same value as getInsuranceItemEntity, since both read the one field.
        return getInsuranceItemEntity();
    }
}
