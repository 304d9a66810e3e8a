/*
 * Exposes the row's single mapped child as productView, typed as CategoryRecommendProductView. The
 * inflate overloads build the tree and its binding at once, and bind returns the binding for a
 * tree already inflated from this layout. The subclass passes the child to the constructor.
 */
package com.ixlalor.mall.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout category_recommend_product_item (what the data binding compiler writes). */
public abstract class CategoryRecommendProductItemBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.store.base.component.categoryProduct.CategoryRecommendProductView productView;

    protected CategoryRecommendProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.categoryProduct.CategoryRecommendProductView productView) {
        // _localFieldCount sizes the base class's table of observed slots; the subclass passes 0
        // because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.productView = productView;
    }

    @NonNull
    public static CategoryRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<CategoryRecommendProductItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_recommend_product_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CategoryRecommendProductItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_recommend_product_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryRecommendProductItemBinding bind(@NonNull View view) {
        // Passes this layout's id so the binding is built for category_recommend_product_item.
        return (CategoryRecommendProductItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.category.R.layout.category_recommend_product_item);
    }
}
