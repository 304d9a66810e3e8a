/*
 * Gives callers typed ways to inflate layout feed_video_content_view_layout or bind an existing
 * view of it. Each entry point passes the layout id and the default DataBindingComponent to
 * ViewDataBinding, which creates the matching binding. The class declares no view fields and no
 * variables of its own.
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

/** Data binding base class of layout feed_video_content_view_layout (what the data binding compiler writes). */
public abstract class FeedVideoContentViewLayoutBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0.
     */
    protected FeedVideoContentViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root supplies layout params for the inflated views, which are added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static FeedVideoContentViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FeedVideoContentViewLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_video_content_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as a null parent with attachToRoot false, so the views come back unattached and without
     * parent layout params.
     */
    @NonNull
    public static FeedVideoContentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FeedVideoContentViewLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_video_content_view_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FeedVideoContentViewLayoutBinding bind(@NonNull View view) {
        return (FeedVideoContentViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.feed_video_content_view_layout);
    }
}
