/*
 * Exposes the three views of the highlight section layout (a linear layout, a recycler view and a
 * title text) and static inflate and bind entry points that use the default binding component. No
 * variables are declared, so callers fill these views directly.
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

/** Data binding base class of layout item_product_detail_highlight (what the data binding compiler writes). */
public abstract class ItemProductDetailHighlightBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout accessoriesLayout;
    /**
     * Shows no items until a caller attaches an adapter and a layout manager, since this binding
     * sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView highlightList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected ItemProductDetailHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout accessoriesLayout, androidx.recyclerview.widget.RecyclerView highlightList, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessoriesLayout = accessoriesLayout;
        this.highlightList = highlightList;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemProductDetailHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemProductDetailHighlightBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_highlight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductDetailHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductDetailHighlightBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_highlight, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemProductDetailHighlightBinding bind(@NonNull View view) {
        return (ItemProductDetailHighlightBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_highlight);
    }
}
