/*
 * Abstract base for the feed_userinfo_content_view_layout binding. It exposes no views or
 * variables and only offers factories that pass this layout's id and the default component to
 * ViewDataBinding, which returns the concrete binding.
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

/** Data binding base class of layout feed_userinfo_content_view_layout (what the data binding compiler writes). */
public abstract class FeedUserinfoContentViewLayoutBinding extends ViewDataBinding {

    /**
     * Only the root and the field count are passed on; no child views are held.
     */
    protected FeedUserinfoContentViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FeedUserinfoContentViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.<FeedUserinfoContentViewLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_userinfo_content_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedUserinfoContentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view.
        return ViewDataBinding.<FeedUserinfoContentViewLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_userinfo_content_view_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FeedUserinfoContentViewLayoutBinding bind(@NonNull View view) {
        // This binds a view of this layout that is already inflated, instead of inflating one.
        return (FeedUserinfoContentViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.feed_userinfo_content_view_layout);
    }
}
