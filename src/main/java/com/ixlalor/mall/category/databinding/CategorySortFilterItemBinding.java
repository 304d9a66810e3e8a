/*
 * Provides the binding base for a sort-option row that exposes no child views, only a view model.
 * setViewModel is left to the subclass to store the model, and getViewModel returns it. The
 * inflate and bind methods create or look up the binding for category_sort_filter_item.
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

/** Data binding base class of layout category_sort_filter_item (what the data binding compiler writes). */
public abstract class CategorySortFilterItemBinding extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel mViewModel;

    protected CategorySortFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views are passed up, since the layout maps none to fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel value);

    @Nullable
    public com.ixlalor.mall.category.viewmodel.ItemFilterSortVModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CategorySortFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CategorySortFilterItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_sort_filter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategorySortFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the root.
        return ViewDataBinding.<CategorySortFilterItemBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.category_sort_filter_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CategorySortFilterItemBinding bind(@NonNull View view) {
        return (CategorySortFilterItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.category.R.layout.category_sort_filter_item);
    }
}
