/*
 * Exposes the single WebView of layout fragment_youtube_h5, along with typed inflate and bind
 * entry points. These pass the layout id and the default DataBindingComponent to ViewDataBinding,
 * which returns the matching binding. The class holds no variables, so nothing here sets content
 * on the WebView.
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

/** Data binding base class of layout fragment_youtube_h5 (what the data binding compiler writes). */
public abstract class FragmentYoutubeH5Binding extends ViewDataBinding {
    /**
     * Set once from slot 1 of the mapped array and never reassigned.
     */
    @NonNull
    public final android.webkit.WebView youtubeWebView;

    /**
     * _localFieldCount is 0 from the subclass, which observes nothing.
     */
    protected FragmentYoutubeH5Binding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView youtubeWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youtubeWebView = youtubeWebView;
    }

    /**
     * root supplies layout params, and the views are added to it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentYoutubeH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentYoutubeH5Binding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.fragment_youtube_h5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the views unattached and without a parent.
     */
    @NonNull
    public static FragmentYoutubeH5Binding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentYoutubeH5Binding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.fragment_youtube_h5, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_youtube_h5 instead of inflating a new one.
     */
    public static FragmentYoutubeH5Binding bind(@NonNull View view) {
        return (FragmentYoutubeH5Binding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.fragment_youtube_h5);
    }
}
