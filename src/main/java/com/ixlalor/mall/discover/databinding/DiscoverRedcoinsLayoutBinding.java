/*
 * Creates or attaches the binding for discover_redcoins_layout, which exposes no view fields and
 * no variables, so the binding is mostly a handle on the root view. The inflate overloads build
 * the view tree and the binding together, while bind wraps a tree that already exists. Each of the
 * three goes through the default DataBindingComponent from DataBindingUtil.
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

/** Data binding base class of layout discover_redcoins_layout (what the data binding compiler writes). */
public abstract class DiscoverRedcoinsLayoutBinding extends ViewDataBinding {

    protected DiscoverRedcoinsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the new view to root; root without attaching only supplies layout
     * params for the top view.
     */
    @NonNull
    public static DiscoverRedcoinsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DiscoverRedcoinsLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.discover_redcoins_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverRedcoinsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DiscoverRedcoinsLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.discover_redcoins_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed here tells DataBindingUtil which binding class to build for the view.
     */
    public static DiscoverRedcoinsLayoutBinding bind(@NonNull View view) {
        return (DiscoverRedcoinsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.discover_redcoins_layout);
    }
}
