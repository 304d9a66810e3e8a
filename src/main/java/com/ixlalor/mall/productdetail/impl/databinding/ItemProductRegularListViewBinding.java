/*
 * Gives typed access to the item_product_regular_list_view layout: a divider view and a
 * RecyclerView as public fields, plus one bindable RegularListItemEntity. Inflate and bind go
 * through ViewDataBinding with the default component. That creates the concrete subclass, which
 * passes both views to the constructor and implements setEntity.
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

/** Data binding base class of layout item_product_regular_list_view (what the data binding compiler writes). */
public abstract class ItemProductRegularListViewBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView regularListRv;

    /**
     * getEntity returns this as last stored. It is null before setEntity is called.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity mEntity;

    /**
     * The subclass passes the views by position: dividerView first, then regularListRv.
     */
    protected ItemProductRegularListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerView, androidx.recyclerview.widget.RecyclerView regularListRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.regularListRv = regularListRv;
    }

    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.regularlist.RegularListItemEntity getEntity() {
        return mEntity;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemProductRegularListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProductRegularListViewBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_regular_list_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductRegularListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductRegularListViewBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_regular_list_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be this layout's root, and the result is cast to this type.
     */
    public static ItemProductRegularListViewBinding bind(@NonNull View view) {
        return (ItemProductRegularListViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_regular_list_view);
    }
}
