/*
 * Exposes the one InsuranceItemView of item_product_detail_insurance_adapter_item and creates
 * bindings for that layout, either by inflating it or by attaching to a view already inflated from
 * it; every factory here uses the default binding component.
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

/** Data binding base class of layout item_product_detail_insurance_adapter_item (what the data binding compiler writes). */
public abstract class ItemProductDetailInsuranceAdapterItemBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemView item;

    protected ItemProductDetailInsuranceAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.mall.productdetail.impl.component.insurance.InsuranceItemView item) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and set once, so it keeps pointing at the view passed by the subclass constructor.
        this.item = item;
    }

    @NonNull
    public static ItemProductDetailInsuranceAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<ItemProductDetailInsuranceAdapterItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance_adapter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductDetailInsuranceAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new view gets no layout params from one and is not attached
        // anywhere.
        return ViewDataBinding.<ItemProductDetailInsuranceAdapterItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance_adapter_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDetailInsuranceAdapterItemBinding bind(@NonNull View view) {
        // The result is cast to this type, so view should come from this layout.
        return (ItemProductDetailInsuranceAdapterItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_insurance_adapter_item);
    }
}
