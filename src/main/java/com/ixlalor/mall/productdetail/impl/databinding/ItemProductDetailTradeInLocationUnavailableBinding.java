/*
 * Gives typed access to two text views of the item_product_detail_trade_in_location_unavailable
 * layout and to its single bindable entity. Inflate and bind go through ViewDataBinding with the
 * default component, which creates the concrete binding. That subclass passes the two views by
 * position and implements setTradeInEntity.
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

/** Data binding base class of layout item_product_detail_trade_in_location_unavailable (what the data binding compiler writes). */
public abstract class ItemProductDetailTradeInLocationUnavailableBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectAddressTextView;

    /**
     * Stored by setTradeInEntity in the subclass, and getTradeInEntity returns it unchanged. It is
     * null before any value is set.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity mTradeInEntity;

    /**
     * The two views are matched by position, so the subclass must pass linkTextView before
     * selectAddressTextView.
     */
    protected ItemProductDetailTradeInLocationUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView linkTextView, androidx.appcompat.widget.AppCompatTextView selectAddressTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkTextView = linkTextView;
        this.selectAddressTextView = selectAddressTextView;
    }

    public abstract void setTradeInEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.productTradeIn.ProductTradeInEntity getTradeInEntity() {
        return mTradeInEntity;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. The default component from
     * DataBindingUtil is used in every case.
     */
    @NonNull
    public static ItemProductDetailTradeInLocationUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProductDetailTradeInLocationUnavailableBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_location_unavailable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached and without a parent, so the root has no layout parameters until it is
     * added to a ViewGroup.
     */
    @NonNull
    public static ItemProductDetailTradeInLocationUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductDetailTradeInLocationUnavailableBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_location_unavailable, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, and the returned binding is cast to this type.
     */
    public static ItemProductDetailTradeInLocationUnavailableBinding bind(@NonNull View view) {
        return (ItemProductDetailTradeInLocationUnavailableBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_trade_in_location_unavailable);
    }
}
