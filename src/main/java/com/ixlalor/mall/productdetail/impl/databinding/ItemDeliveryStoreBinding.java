/*
 * Binds one item_delivery_store row: five text views and a divider, plus a bindable OfflineStore
 * variable that holds the row's data. The concrete subclass implements setOfflineStore, so what
 * happens when a store is set is defined there, while getOfflineStore only reads the field back.
 * setStore and getStore pass straight through to that pair, so both names reach the same variable.
 * Instances come from the static inflate and bind methods through the data binding library.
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

/** Data binding base class of layout item_delivery_store (what the data binding compiler writes). */
public abstract class ItemDeliveryStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvWorkTime;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvStock;
    @NonNull
    public final android.widget.TextView tvStoreName;
    @NonNull
    public final android.view.View viewDivider;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore offlineStore;

    protected ItemDeliveryStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAddress, android.widget.TextView tvWorkTime, android.widget.TextView tvPhone, android.widget.TextView tvStock, android.widget.TextView tvStoreName, android.view.View viewDivider) {
        // The base class must be set up with the component, the root view and the count of
        // observable local fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvWorkTime = tvWorkTime;
        this.tvPhone = tvPhone;
        this.tvStock = tvStock;
        this.tvStoreName = tvStoreName;
        this.viewDivider = viewDivider;
    }

    /**
     * Abstract, so the handling of a new or null store belongs to the concrete subclass. The
     * signature accepts null.
     */
    public abstract void setOfflineStore(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore offlineStore);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore getOfflineStore() {
        // Returns the field as it stands, with no fallback, so a row whose store was never set
        // reports null.
        return offlineStore;
    }

    @NonNull
    public static ItemDeliveryStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeliveryStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_delivery_store under root. Passing attachToRoot true adds the row
        // to root; false only uses root for layout params.
        return ViewDataBinding.<ItemDeliveryStoreBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_delivery_store, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeliveryStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeliveryStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the row comes back detached, with no container layout params.
        return ViewDataBinding.<ItemDeliveryStoreBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_delivery_store, null, false, component);
    }

    public static ItemDeliveryStoreBinding bind(@NonNull View view) {
        // Wraps an already inflated row instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeliveryStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of item_delivery_store.
        return (ItemDeliveryStoreBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_delivery_store);
    }

    /** DeliveryStoreAdapter sets the store under the name store. */
    public void setStore(@Nullable com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore store) {
        // Routes through the abstract setter so that the subclass's logic runs. Writing the field
        // directly here would skip it.
        setOfflineStore(store);
    }

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.delivery.OfflineStore getStore() {
        // Reads through getOfflineStore, so setStore(x) followed by getStore() returns whatever
        // the subclass stored for x.
        return getOfflineStore();
    }
}
