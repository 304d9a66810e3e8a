/*
 * Declares the views of a product Rcc item layout as public final fields and holds its two binding
 * variables, a ProductRccView and a ProductRccEntity. Subclasses supply the views through the
 * constructor and implement the two setters, which decide how a new value is stored and whether
 * the layout is rebound.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProductDetailRccBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView originalPriceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Read by getView and getEntity, and written by the subclass setters.
     */
    protected com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccView mView;
    protected com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity mEntity;

    /**
     * _localFieldCount is the number of observable fields the subclass watches and is passed
     * straight to ViewDataBinding. Each view argument is stored in the field of the same name, so
     * a subclass must pass its views in this parameter order.
     */
    protected ItemProductDetailRccBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout addLayout
        , androidx.constraintlayout.widget.ConstraintLayout titleLayout
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView originalPriceView
        , androidx.appcompat.widget.AppCompatTextView actionView
        , androidx.appcompat.widget.AppCompatTextView priceView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = addLayout;
        this.titleLayout = titleLayout;
        this.imageView = imageView;
        this.originalPriceView = originalPriceView;
        this.actionView = actionView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Abstract so the subclass controls whether setting the view marks the layout dirty.
     */
    public abstract void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccView View);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccView getView() {
        return mView;
    }
    public abstract void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity Entity);

    @Nullable
    public com.ixlalor.mall.productdetail.impl.component.rcc.ProductRccEntity getEntity() {
        return mEntity;
    }

}
