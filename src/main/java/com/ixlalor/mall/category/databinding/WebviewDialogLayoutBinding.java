/*
 * Abstract binding type for the webview dialog layout; it exposes no view fields. Its static
 * factories either inflate the layout or attach to a view already inflated from it, and each goes
 * through the data binding library with the default component.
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

/** Data binding base class of layout webview_dialog_layout (what the data binding compiler writes). */
public abstract class WebviewDialogLayoutBinding extends ViewDataBinding {

    protected WebviewDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WebviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<WebviewDialogLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.webview_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor given a parent's layout
        // parameters.
        return ViewDataBinding.<WebviewDialogLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.category.R.layout.webview_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WebviewDialogLayoutBinding bind(@NonNull View view) {
        // Looks the binding up by layout id instead of inflating, so the view must come from
        // webview_dialog_layout.
        return (WebviewDialogLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.category.R.layout.webview_dialog_layout);
    }
}
