/*
 * Declares the views and the variables of one goods item in a shelf list: an ImageView, eight
 * AppCompatTextViews, the bound GoodsItem and a click listener. The subclass passes the views to
 * the constructor and implements both setters so that each change schedules a rebind.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.goodsshelf.GoodsItem;

public abstract class GoodsShelfListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public final androidx.appcompat.widget.AppCompatTextView priceView;

    public final androidx.appcompat.widget.AppCompatTextView originalPriceView;

    public final ImageView imageView;

    public final androidx.appcompat.widget.AppCompatTextView tagView;

    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    public final androidx.appcompat.widget.AppCompatTextView nameView;

    public final androidx.appcompat.widget.AppCompatTextView ratingView;

    public final androidx.appcompat.widget.AppCompatTextView mediumTextView;

    /**
     * Written by setGoodsItem and returned by getGoodsItem; null until set.
     */
    protected GoodsItem goodsItem;

    /**
     * Written by setClickListener. There is no getter, so only subclasses read it.
     */
    protected View.OnClickListener clickListener;

    /**
     * Takes the nine views in a fixed order that the implementation must follow when casting its
     * mapped bindings; each view is stored as given.
     */
    protected GoodsShelfListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView priceView,
        androidx.appcompat.widget.AppCompatTextView originalPriceView, ImageView imageView,
        androidx.appcompat.widget.AppCompatTextView tagView, androidx.appcompat.widget.AppCompatTextView subtitleView,
        androidx.appcompat.widget.AppCompatTextView nameView, androidx.appcompat.widget.AppCompatTextView ratingView,
        androidx.appcompat.widget.AppCompatTextView mediumTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.imageView = imageView;
        this.tagView = tagView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.ratingView = ratingView;
        this.mediumTextView = mediumTextView;
    }

    public abstract void setGoodsItem(GoodsItem goodsItem);

    public GoodsItem getGoodsItem() {
        return goodsItem;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
