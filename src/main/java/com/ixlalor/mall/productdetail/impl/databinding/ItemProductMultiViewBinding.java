/*
 * Gives typed access to the item_product_multi_view layout, which exposes no view fields, and
 * holds its one bindable MultiProductEntity. Inflate and bind go through ViewDataBinding with the
 * default component, which creates the concrete subclass that implements setEntity.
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

/** Data binding base class of layout item_product_multi_view (what the data binding compiler writes). */
public abstract class ItemProductMultiViewBinding extends ViewDataBinding {

    /**
     * getEntity returns this as stored. It is null until setEntity is called with a value.
     */
    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity mEntity;

    /**
     * Only the component, the root and the observable-field count are passed, because the layout
     * exposes no views by name.
     */
    protected ItemProductMultiViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.producttitlbar.MultiProductEntity getEntity() {
        return mEntity;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the new root.
     */
    @NonNull
    public static ItemProductMultiViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProductMultiViewBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_multi_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductMultiViewBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_multi_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, and the result is cast to this type.
     */
    public static ItemProductMultiViewBinding bind(@NonNull View view) {
        return (ItemProductMultiViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_multi_view);
    }
}
