/*
 * Gives typed access to the item_product_rcc_benefits layout, which has no public view fields, and
 * to its one bindable BenefitsViewEntity. Inflate and bind use ViewDataBinding with the default
 * component, which creates the concrete subclass that implements setEntity.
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

/** Data binding base class of layout item_product_rcc_benefits (what the data binding compiler writes). */
public abstract class ItemProductRccBenefitsBinding extends ViewDataBinding {

    /**
     * getEntity reads this without change, so it is null until setEntity stores a value.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity mEntity;

    /**
     * No views are passed up, because the subclass keeps its views in private fields.
     */
    protected ItemProductRccBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.rccbenefits.BenefitsViewEntity getEntity() {
        return mEntity;
    }

    /**
     * With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemProductRccBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProductRccBenefitsBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_rcc_benefits, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductRccBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductRccBenefitsBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_rcc_benefits, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, and the returned binding is cast to this type.
     */
    public static ItemProductRccBenefitsBinding bind(@NonNull View view) {
        return (ItemProductRccBenefitsBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_rcc_benefits);
    }
}
