/*
 * Base binding for review_item_layout, exposing its single ReviewItemView as reviewItem. The
 * static inflate overloads and bind all resolve through ViewDataBinding with the default component
 * and this layout's id.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout review_item_layout (what the data binding compiler writes). */
public abstract class ReviewItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixlalor.store.base.component.review.ReviewItemView reviewItem;

    /**
     * The view is handed in already located, so reviewItem is set once here and never reassigned.
     */
    protected ReviewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.review.ReviewItemView reviewItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewItem = reviewItem;
    }

    @NonNull
    public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReviewItemLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.review_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ReviewItemLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.review_item_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewItemLayoutBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from review_item_layout in a binding. The cast
        // relies on the layout id passed here matching that view.
        return (ReviewItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.review_item_layout);
    }
}
