/*
 * Holds the four views of item_product_detail_insurance (a collapse button, a RecyclerView, the
 * FrameLayout around it and a title) plus the bound InsuranceEntity. Three of the views are also
 * reachable under a second field name that the constructor points at the same object. The
 * factories either inflate the layout or attach to an inflated view, and the short overloads pass
 * the default binding component to the ones taking a component. Storing the entity is left to a
 * concrete subclass through the abstract setter.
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

/** Data binding base class of layout item_product_detail_insurance (what the data binding compiler writes). */
public abstract class ItemProductDetailInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView collapseBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInsurance;
    @NonNull
    public final android.widget.FrameLayout rvInsuranceContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Returned as is by getInsuranceEntity, so it reads null until an entity is set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity insuranceEntity;

    /** Same view as collapseBtn, under the name the Kotlin code uses. */
    @NonNull
    public final com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView collapseButton;
    /** Same view as rvInsuranceContainer, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.FrameLayout container;
    /** Same view as rvInsurance, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView insuranceList;

    protected ItemProductDetailInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.mall.productdetail.impl.component.collapsebtn.CollapsibleBtnView collapseBtn, androidx.recyclerview.widget.RecyclerView rvInsurance, android.widget.FrameLayout rvInsuranceContainer, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseBtn = collapseBtn;
        this.rvInsurance = rvInsurance;
        this.rvInsuranceContainer = rvInsuranceContainer;
        this.titleText = titleText;
        // Each alias gets the same argument as its original, and both are final, so the pair
        // always names one view.
        this.collapseButton = collapseBtn;
        this.container = rvInsuranceContainer;
        this.insuranceList = rvInsurance;
    }

    /**
     * Abstract, so how the value is stored and a rebind requested depends on the concrete class.
     */
    public abstract void setInsuranceEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity insuranceEntity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceEntity getInsuranceEntity() {
        return insuranceEntity;
    }

    @NonNull
    public static ItemProductDetailInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both inflate paths share one implementation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object here and passed on unchanged to inflateInternal.
        return ViewDataBinding.<ItemProductDetailInsuranceBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductDetailInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // hierarchy.
        return ViewDataBinding.<ItemProductDetailInsuranceBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance, null, false, component);
    }

    public static ItemProductDetailInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductDetailInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should come from this layout.
        return (ItemProductDetailInsuranceBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance);
    }
}
