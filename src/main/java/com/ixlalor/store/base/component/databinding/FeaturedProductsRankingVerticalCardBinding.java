/*
 * Declares the vertical ranking card binding with the same four view slots as the horizontal one,
 * image, name, price and badge, each fixed at construction, plus a view model that subclasses set
 * through setViewModel.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.featuredproduct.FeaturedProductsViewModel;

public abstract class FeaturedProductsRankingVerticalCardBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView priceView;

    public final ImageView badgeView;


    protected FeaturedProductsRankingVerticalCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , AppCompatTextView nameView
        , AppCompatTextView priceView
        , ImageView badgeView
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        }

    /**
     * Subclasses decide how a new model is stored and applied to the views.
     */
    public abstract void setViewModel(FeaturedProductsViewModel viewModel);

    public FeaturedProductsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Null until set; getViewModel returns it as stored.
     */
    protected FeaturedProductsViewModel viewModel;
}
