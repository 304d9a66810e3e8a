/*
 * Base binding type for one SKU attribute row. It exposes the row's recycler view and title text,
 * each also under a second alias field. It holds the SkuItemLayout variable, whose setter is left
 * to the implementation that shows the layout's observable title.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSkuAttrLayoutBinding extends ViewDataBinding {
    public final RecyclerView skuRecyclerView;
    public final AppCompatTextView attrTitleText;
    /**
     * Written through setSkuItemLayout, which marks it dirty and requests a rebind.
     */
    protected com.ixlalor.mall.productdetail.impl.component.sku.SkuItemLayout skuItemLayout;

    /** Same view as skuRecyclerView, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSku;
    /** Same view as attrTitleText, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAttrTitle;

    protected ItemSkuAttrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView skuRecyclerView
            , AppCompatTextView attrTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skuRecyclerView = skuRecyclerView;
        this.attrTitleText = attrTitleText;
        this.rvSku = skuRecyclerView;
        this.tvAttrTitle = attrTitleText;
    }

    public abstract void setSkuItemLayout(com.ixlalor.mall.productdetail.impl.component.sku.SkuItemLayout skuItemLayout);

    public com.ixlalor.mall.productdetail.impl.component.sku.SkuItemLayout getSkuItemLayout() {
        return skuItemLayout;
    }
}
