/*
 * Gives typed access to the detail_trade_in_layout view tree. The static inflate and bind methods
 * pass the layout id and the default binding component to ViewDataBinding. ViewDataBinding builds
 * the concrete binding and passes the views it finds into the protected constructor. The one view
 * field is fixed at construction, so callers reach the trade-in view through it instead of looking
 * it up by id.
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

/** Data binding base class of layout detail_trade_in_layout (what the data binding compiler writes). */
public abstract class DetailTradeInLayoutBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor argument, and final, so a binding keeps pointing at the
     * view it was created with.
     */
    @NonNull
    public final com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInView productTradeInView;

    protected DetailTradeInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInView productTradeInView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productTradeInView = productTradeInView;
    }

    @NonNull
    public static DetailTradeInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned root
        // view is not added to it.
        return ViewDataBinding.<DetailTradeInLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.detail_trade_in_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailTradeInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root view
        // gets no parent layout parameters.
        return ViewDataBinding.<DetailTradeInLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.detail_trade_in_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DetailTradeInLayoutBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from detail_trade_in_layout; the default
        // component is used here just as in the inflate methods.
        return (DetailTradeInLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.detail_trade_in_layout);
    }
}
