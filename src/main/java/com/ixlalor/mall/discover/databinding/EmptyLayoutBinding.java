/*
 * Creates or attaches the binding for empty_layout, with no view fields, through inflate and bind
 * using the default DataBindingComponent.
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

/** Data binding base class of layout empty_layout (what the data binding compiler writes). */
public abstract class EmptyLayoutBinding extends ViewDataBinding {

    /**
     * Forwards all three arguments unchanged to ViewDataBinding.
     */
    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the view to root at once; false keeps it detached but sized by root's
     * layout params.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.empty_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflate with no parent at all.
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.empty_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Turns a view already inflated from empty_layout into its binding, via the layout id given.
     */
    public static EmptyLayoutBinding bind(@NonNull View view) {
        return (EmptyLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.empty_layout);
    }
}
