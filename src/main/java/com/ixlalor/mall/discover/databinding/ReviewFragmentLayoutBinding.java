/*
 * Base binding for review_fragment_layout. It holds the empty view, recycler view and refresh
 * layout found at inflation as final fields. Its static inflate and bind entry points all go
 * through ViewDataBinding with the default DataBindingComponent and this layout's id, so the
 * instance returned is whatever binding class the library maps to that layout.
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

/** Data binding base class of layout review_fragment_layout (what the data binding compiler writes). */
public abstract class ReviewFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Subclasses pass the views already located, in this parameter order. The local field count
     * says how many observables the subclass may register.
     */
    protected ReviewFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ReviewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ReviewFragmentLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.review_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout_ attributes on the layout's
        // root are not applied until the caller adds the view to a parent.
        return ViewDataBinding.<ReviewFragmentLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.review_fragment_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewFragmentLayoutBinding bind(@NonNull View view) {
        return (ReviewFragmentLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.review_fragment_layout);
    }
}
