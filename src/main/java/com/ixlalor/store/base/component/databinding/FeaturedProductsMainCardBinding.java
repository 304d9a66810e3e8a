/*
 * Declares the main featured-product card binding: five view references fixed at construction and
 * a view model slot whose setter is left to subclasses, so each layout variant applies the model
 * to these views in its own way.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel;

public abstract class FeaturedProductsMainCardBinding extends ViewDataBinding {

    public final AppCompatTextView nameView;

    public final ImageView imageView;

    public final TextView priceView;

    public final AppCompatTextView originalPriceView;

    public final AppCompatTextView tagView;


    protected FeaturedProductsMainCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView nameView
        , ImageView imageView
        , TextView priceView
        , AppCompatTextView originalPriceView
        , AppCompatTextView tagView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.tagView = tagView;
        }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(FeaturedProductsViewModel viewModel);

    public FeaturedProductsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Assigned only through subclass setters; null until a model is set, and getViewModel returns
     * it as stored.
     */
    protected FeaturedProductsViewModel viewModel;
}
