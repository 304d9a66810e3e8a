/*
 * Creates or attaches the binding for discover_tab_view; the layout has no id-mapped views, so the
 * binding offers nothing beyond its root view.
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

/** Data binding base class of layout discover_tab_view (what the data binding compiler writes). */
public abstract class DiscoverTabViewBinding extends ViewDataBinding {

    protected DiscoverTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated view joins root; with false, root only shapes its layout
     * params.
     */
    @NonNull
    public static DiscoverTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DiscoverTabViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.discover_tab_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and without a parent, the same as passing null and false.
     */
    @NonNull
    public static DiscoverTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DiscoverTabViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.discover_tab_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from discover_tab_view, using the default
     * DataBindingComponent.
     */
    public static DiscoverTabViewBinding bind(@NonNull View view) {
        return (DiscoverTabViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.discover_tab_view);
    }
}
