/*
 * Exposes the row's one mapped child as favoriteView. The inflate overloads build the tree and its
 * binding together, and bind returns the binding for a tree already inflated from this layout. The
 * subclass supplies the view to the constructor.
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

/** Data binding base class of layout category_product_favorite_item (what the data binding compiler writes). */
public abstract class CategoryProductFavoriteItemBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor, so it names the same view for the binding's whole
     * life.
     */
    @NonNull
    public final com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteView favoriteView;

    protected CategoryProductFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.categoryProductFavorite.CategoryProductFavoriteView favoriteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteView = favoriteView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    @NonNull
    public static CategoryProductFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CategoryProductFavoriteItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_product_favorite_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryProductFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<CategoryProductFavoriteItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_product_favorite_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryProductFavoriteItemBinding bind(@NonNull View view) {
        // The result is cast to this type, so view should come from
        // category_product_favorite_item.
        return (CategoryProductFavoriteItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.category.R.layout.category_product_favorite_item);
    }
}
