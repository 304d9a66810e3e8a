/*
 * Abstract binding for a layout holding two RecyclerView lists and two text views, all exposed as
 * public final fields assigned once in the constructor. The constructor takes the lists before the
 * texts and passes the binding component, root and field count straight to ViewDataBinding. It
 * declares no bound variables.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SkuViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView colorList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView skuList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * A subclass must pass views in this parameter order: the color list, then the sku list, the
     * subtitle and the title.
     */
    protected SkuViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView colorList, androidx.recyclerview.widget.RecyclerView skuList,
        androidx.appcompat.widget.AppCompatTextView subtitleText,
        androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorList = colorList;
        this.skuList = skuList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
