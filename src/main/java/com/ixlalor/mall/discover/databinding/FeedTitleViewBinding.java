/*
 * Abstract base for the feed_title_view binding. It exposes the title container and the title text
 * and declares no bound variables. Its inflate and bind factories pass this layout's id and the
 * default component to ViewDataBinding, which yields the concrete binding.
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

/** Data binding base class of layout feed_title_view (what the data binding compiler writes). */
public abstract class FeedTitleViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * The subclass takes both views from its mapped array, and _localFieldCount goes on to
     * ViewDataBinding unchanged.
     */
    protected FeedTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTitle, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FeedTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<FeedTitleViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_title_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view.
        return ViewDataBinding.<FeedTitleViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_title_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FeedTitleViewBinding bind(@NonNull View view) {
        // This binds an existing view of this layout, so no inflation happens here.
        return (FeedTitleViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.feed_title_view);
    }
}
