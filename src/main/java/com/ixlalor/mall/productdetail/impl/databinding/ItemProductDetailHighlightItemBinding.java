/*
 * Declares the title and subtitle views and the highlight item variable of the highlight item
 * layout, with static inflate and bind entry points that use the default binding component.
 * setHighlightItem is left to the implementing class. getHighlightItem returns whatever that
 * setter last stored in the protected field, or null before any call.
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

/** Data binding base class of layout item_product_detail_highlight_item (what the data binding compiler writes). */
public abstract class ItemProductDetailHighlightItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @Bindable
    protected com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity mHighlightItem;

    protected ItemProductDetailHighlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Null is accepted; after a null call, getHighlightItem returns null.
     */
    public abstract void setHighlightItem(@Nullable com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity value);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.highLight.HighlightItemEntity getHighlightItem() {
        return mHighlightItem;
    }

    @NonNull
    public static ItemProductDetailHighlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ItemProductDetailHighlightItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_highlight_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductDetailHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemProductDetailHighlightItemBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_highlight_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout rather than creating a new one.
     */
    public static ItemProductDetailHighlightItemBinding bind(@NonNull View view) {
        return (ItemProductDetailHighlightItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.productdetail.impl.R.layout.item_product_detail_highlight_item);
    }
}
