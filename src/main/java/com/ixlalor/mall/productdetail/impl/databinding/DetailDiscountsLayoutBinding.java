/*
 * Declares the ways to get a binding for detail_discounts_layout. Both inflate overloads create
 * the views and the binding together through ViewDataBinding.inflateInternal, while bind wraps a
 * view already inflated from that layout. All three use DataBindingUtil's default component; the
 * concrete class returned is chosen by the data binding mapper, not by this class.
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

/** Data binding base class of layout detail_discounts_layout (what the data binding compiler writes). */
public abstract class DetailDiscountsLayoutBinding extends ViewDataBinding {

    /**
     * Subclasses pass the number of observed local fields; the implementation here passes zero.
     */
    protected DetailDiscountsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DetailDiscountsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DetailDiscountsLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.detail_discounts_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailDiscountsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, LayoutInflater ignores the root element's layout_
        // attributes, so the caller must set layout params when adding the view.
        return ViewDataBinding.<DetailDiscountsLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.detail_discounts_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DetailDiscountsLayoutBinding bind(@NonNull View view) {
        // The base bind returns a plain ViewDataBinding, which is cast to this layout's type.
        return (DetailDiscountsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.detail_discounts_layout);
    }
}
